/*
 * Fills one list row per service bill entry with its discounted price, its service name, and its
 * billing time formatted by MTimeUtils.getStandardTime after a fixed label.
 */
package com.obdazo.func.contract.executing.payout;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.ServiceBillBean.CustomerServiceBean;
import com.obdazo.utils.MTimeUtils;

public class ServiceAmountAdapter extends BaseQuickAdapter<CustomerServiceBean, BaseViewHolder> {

    public ServiceAmountAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomerServiceBean item) {
        baseViewHolder.setText(R.id.tvAmount, String.valueOf(item.getDiscountPrice()))
                .setText(R.id.tvName, item.getServiceName())
                .setText(R.id.tvDate,"账单时间 " + MTimeUtils.getStandardTime(item.getBillingTime()));
    }
}
