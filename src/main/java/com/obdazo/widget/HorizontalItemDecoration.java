/*
 * Paints a solid strip below each RecyclerView item, inside the gap that getItemOffsets reserves.
 * The strip height mPx is converted from dp once in the constructor, 10 dp unless a width is
 * passed. The color is a fixed default unless a color string is given.
 */
package com.obdazo.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint;
    private final int mPx;

    public HorizontalItemDecoration() {
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#FFF3F4F6"));
        mPx = ConvertUtils.dp2px(10);
    }

    public HorizontalItemDecoration(float width) {
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#FFF3F4F6"));
        mPx = ConvertUtils.dp2px(width);
    }

    public HorizontalItemDecoration(String color){
        mPaint = new Paint();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // color fails at construction.
        mPaint.setColor(Color.parseColor(color));
        mPx = ConvertUtils.dp2px(10);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Replaces whatever the superclass set: no left, top or right offset, and mPx below each
        // item, which is the space onDraw fills.
        outRect.set(0, 0, 0, mPx);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // 遍历所有的item，在每个item下方从左到右绘制矩形
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            // 获取每个item的View
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

            // 矩形起点X为RecyclerView的PaddingLeft
            int left = parent.getPaddingLeft();
            // 矩形起点Y为item的底部，加上item的竖直位移量
            int top = view.getBottom() + layoutParams.bottomMargin + Math.round(ViewCompat.getTranslationY(view));

            // 计算矩形画布允许的最右边,减去PaddingRight值
            int right = parent.getWidth() - parent.getPaddingRight();
            // Strip height equals the reserved offset, so a 10 dp strip at density 3 fills the 30
            // px gap exactly.
            int bottom = top + mPx;

            // 绘制当前列表元素底部矩形
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
