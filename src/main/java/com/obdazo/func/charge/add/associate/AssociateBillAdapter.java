/*
 * Adapts associated-bill list items to rows of charge_associate_bill_rv_item. Each row shows the
 * split amount, the account receivable, and the billing creation date shortened by MTimeUtils.
 */
package com.obdazo.func.charge.add.associate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.charge.GetAssociatedBillListBean;
import com.obdazo.utils.MTimeUtils;

public class AssociateBillAdapter extends BaseQuickAdapter<GetAssociatedBillListBean.ListBean, BaseViewHolder> {
    public AssociateBillAdapter() {
        super(R.layout.charge_associate_bill_rv_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAssociatedBillListBean.ListBean item) {
        // Each setText returns the holder, so the three calls chain on one row.
        helper.setText(R.id.tvAmount, String.valueOf(item.getSplitAmount()))
                .setText(R.id.tvBillAmount, String.valueOf(item.getAccountReceivable()))
                .setText(R.id.tvBillDate, MTimeUtils.getSimplifyTime(item.getBillingCreateTime()));

    }
}
