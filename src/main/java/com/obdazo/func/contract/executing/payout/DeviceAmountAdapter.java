/*
 * Fills one list row per single-item bill entry with its discounted price, its item name, and its
 * creation time formatted by MTimeUtils.getStandardTime after a fixed label.
 */
package com.obdazo.func.contract.executing.payout;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.DeviceBillBean.CustomerSingleItemsBean;
import com.obdazo.utils.MTimeUtils;

public class DeviceAmountAdapter extends BaseQuickAdapter<CustomerSingleItemsBean, BaseViewHolder> {

    public DeviceAmountAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomerSingleItemsBean item) {
        baseViewHolder.setText(R.id.tvAmount, String.valueOf(item.getDiscountPrice()))
                .setText(R.id.tvName, item.getSingleItemName())
                .setText(R.id.tvDate,"账单时间 " + MTimeUtils.getStandardTime(item.getCreateTime()));
    }
}
