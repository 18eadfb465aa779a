/*
 * Fills each row of a statistics list from a FunctionItemBean, putting its title, its data text
 * and its image resource into the row's three views. The row layout is whatever resource id the
 * caller passes to the constructor.
 */
package com.obdazo.func;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.local.FunctionItemBean;

public class UsualStatisticsItemAdapter extends BaseQuickAdapter<FunctionItemBean, BaseViewHolder> {
    /**
     * 构造函数
     *
     * @param layoutResId item布局ID
     */
    public UsualStatisticsItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FunctionItemBean item) {
        helper.setText(R.id.tvTitle_rvStatistics, item.getTitle())
                .setText(R.id.tvData_rvStatistics, item.getData())
                .setImageResource(R.id.iv_rvStatistics, item.getImageResource());
    }
}
