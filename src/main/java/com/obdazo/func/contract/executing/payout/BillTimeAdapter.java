/*
 * Fills one list row per hourly service entry: name, remaining days, amount, begin–end range and a
 * selected/unselected icon.
 */
package com.obdazo.func.contract.executing.payout;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.BillBean.SitesBean.HourlyServiceBean;

public class BillTimeAdapter extends BaseQuickAdapter<HourlyServiceBean, BaseViewHolder> {

    public BillTimeAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HourlyServiceBean item) {
        // The icon is chosen from isSelected on every bind, so toggling an item's flag and
        // rebinding the row updates the check mark.
        baseViewHolder.setText(R.id.tvServiceName, item.getServiceName())
                .setText(R.id.tvTimes, "剩 " + item.getRemainingTime() + "天")
                .setText(R.id.tvAmount, String.valueOf(item.getServiceAmount()))
                .setText(R.id.tvDate,item.getBeginTime() + " 至 " +  item.getEndTime())
                .setBackgroundResource(R.id.ivState, item.isSelected() ? R.drawable.ico_selected : R.drawable.ico_unselected);
        // Only a billing status of 1 makes the warning visible; this method sets no visibility for
        // any other value.
        if(item.getIsBillingStatus()==1){
            baseViewHolder.setVisible(R.id.tvWarning,true);
        }
    }
}
