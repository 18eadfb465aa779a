/*
 * A grid layout manager that refuses vertical scrolling, so a RecyclerView placed inside a
 * scrolling page leaves vertical scrolling to that page.
 */
package com.obdazo.usual;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 图片宫格的布局，放在滚动页面里时不自己滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
