/*
 * Fills one equipment-cost row of a site's bill. It shows the item name, the discounted price as
 * plain String.valueOf text, and the creation time shortened by MTimeUtils.getSimplifyTime.
 * BillDetailAdapter gives it the same child row layout it gives the hourly and pay-per-view
 * adapters.
 */
package com.obdazo.func.contract.executing.bill;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetBillDetailBean;
import com.obdazo.utils.MTimeUtils;

public class BillDetailDeviceAdapter extends BaseQuickAdapter<GetBillDetailBean.ContractBillingRecordBean.SitesBean.EquipmentCostBean, BaseViewHolder> {

    public BillDetailDeviceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetBillDetailBean.ContractBillingRecordBean.SitesBean.EquipmentCostBean bean) {

        baseViewHolder.setText(R.id.tvServiceName, bean.getSingleItemName())
                .setText(R.id.tvAmount, String.valueOf(bean.getDiscountPrice()))
                .setText(R.id.tvDate, MTimeUtils.getSimplifyTime(bean.getCreateTime()));
    }
}
