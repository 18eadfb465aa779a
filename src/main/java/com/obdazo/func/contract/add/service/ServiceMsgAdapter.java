/*
 * Fills one row of the contract service list from a ListBean: the service name, the guide and
 * discounted prices each followed by " 元/" and the item's unit, and the discount as plain text.
 * For example, a price of 100 with unit "h" reads "100 元/h".
 */
package com.obdazo.func.contract.add.service;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetContractServiceListBean;

public class ServiceMsgAdapter extends BaseQuickAdapter<GetContractServiceListBean.ListBean, BaseViewHolder> {

    public ServiceMsgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetContractServiceListBean.ListBean item) {
        helper.setText(R.id.tvServicePackageName, item.getServiceName())
                .setText(R.id.tvGuidePrice, item.getPrice() + " 元/" + item.getUnit())
                .setText(R.id.tvDiscount, String.valueOf(item.getDiscount()))
                .setText(R.id.tvDiscountedPrice, item.getDiscountPrice() + " 元/" + item.getUnit());
    }
}
