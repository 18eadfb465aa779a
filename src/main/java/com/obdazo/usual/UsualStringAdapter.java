/*
 * Shows each string of the list as the text of the tvData view in the row layout passed to the
 * constructor.
 */
package com.obdazo.usual;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;

/**
 * 文字列表
 */
public class UsualStringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UsualStringAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tvData, item);
    }
}
