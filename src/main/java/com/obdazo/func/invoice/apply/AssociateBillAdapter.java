/*
 * Binds each row of the associated-bill list to its item layout, showing the split amount after a
 * fixed label, the contract name and number, the charge amount as text, and the charging time
 * formatted by MTimeUtils.
 */
package com.obdazo.func.invoice.apply;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.invoice.GetAssociatedBillBean;
import com.obdazo.utils.MTimeUtils;

public class AssociateBillAdapter extends BaseQuickAdapter<GetAssociatedBillBean.ListBean, BaseViewHolder> {

    public AssociateBillAdapter() {
        // Every row inflates invoice_associate_bill_rv_item, and convert fills the view ids of
        // that layout.
        super(R.layout.invoice_associate_bill_rv_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAssociatedBillBean.ListBean item) {
        helper.setText(R.id.tvAmount, "本次拟关联发票金 " + item.getSplitAmount())
                .setText(R.id.tvCustomerName, item.getContractName())
                .setText(R.id.tvContractNum, item.getContractNum())
                .setText(R.id.tvChargeAmount, String.valueOf(item.getChargeAmount()))
                .setText(R.id.tvChargeTime, MTimeUtils.getStandardTime(item.getChargingTime()));
    }
}
