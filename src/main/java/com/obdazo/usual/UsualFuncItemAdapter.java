/*
 * Fills each grid cell with the function item's title text and icon resource, in the views
 * tvTitle_rvFunc and iv_rvFunc of the layout given to the constructor.
 */
package com.obdazo.usual;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.local.FunctionItemBean;

/**
 * 功能宫格：图标和标题
 */
public class UsualFuncItemAdapter extends BaseQuickAdapter<FunctionItemBean, BaseViewHolder> {

    public UsualFuncItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FunctionItemBean item) {
        helper.setText(R.id.tvTitle_rvFunc, item.getTitle())
                .setImageResource(R.id.iv_rvFunc, item.getImageResource());
    }
}
