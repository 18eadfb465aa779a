/*
 * Fills one list row per pay-per-use entry with service name, use count, total cost and a
 * simplified start–end date range. Each row also shows the count of gifted uses, and a
 * selected/unselected icon taken from the item's flag.
 */
package com.obdazo.func.contract.executing.payout;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.BillBean.SitesBean.PayPerViewBean;
import com.obdazo.utils.MTimeUtils;

public class BillTimesAdapter extends BaseQuickAdapter<PayPerViewBean, BaseViewHolder> {

    public BillTimesAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PayPerViewBean item) {
        // Both range ends go through MTimeUtils.getSimplifyTime before being joined, and the gift
        // label is forced visible on every row before its text is set.
        baseViewHolder.setText(R.id.tvServiceName, item.getServiceName())
                .setText(R.id.tvTimes, String.valueOf(item.getCount()))
                .setText(R.id.tvAmount, String.valueOf(item.getSumCost()))
                .setText(R.id.tvDate,MTimeUtils.getSimplifyTime(item.getStartTime()) + " 至 " +  MTimeUtils.getSimplifyTime(item.getEndTime()))
                .setVisible(R.id.tvGiveAway,true)
                .setText(R.id.tvGiveAway,"含赠送: "+item.getSendCount()+ "次")
                .setBackgroundResource(R.id.ivState, item.isSelected() ? R.drawable.ico_selected : R.drawable.ico_unselected);
    }
}
