/*
 * Binds each invoice list entry to one row of the invoice_list_rv_item layout, filling in the
 * amount, the application time and the receipt name. The list fragment supplies these entries
 * through setNewInstance and addData.
 */
package com.obdazo.func.invoice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.invoice.GetInvoiceListBean;
import com.obdazo.utils.MTimeUtils;

public class InvoiceAdapter extends BaseQuickAdapter<GetInvoiceListBean.ListBean, BaseViewHolder> {

    public InvoiceAdapter() {
        super(R.layout.invoice_list_rv_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetInvoiceListBean.ListBean bean) {
        // The amount is shown as its plain string value, with no currency formatting. The
        // application time is formatted by MTimeUtils.getStandardTime before it is displayed.
        helper.setText(R.id.tvAmount, String.valueOf(bean.getInvoiceAmount()))
                .setText(R.id.tvApplyDate, MTimeUtils.getStandardTime(bean.getApplicationTime()))
                .setText(R.id.tvApplicant, bean.getReceiptName());
    }
}
