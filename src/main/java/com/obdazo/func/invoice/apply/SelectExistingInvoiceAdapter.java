/*
 * Renders one saved invoice profile per row: the receipt name, phone and address, and two labels.
 * Each label is chosen from a code.
 */
package com.obdazo.func.invoice.apply;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.invoice.GetExistingInvoiceBean;

public class SelectExistingInvoiceAdapter extends BaseQuickAdapter<GetExistingInvoiceBean.ListBean, BaseViewHolder> {
    public SelectExistingInvoiceAdapter() {
        super(R.layout.invoice_search_existing_rv_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetExistingInvoiceBean.ListBean item) {
        // Invoice type 0 shows the ordinary VAT invoice label and any other value the special VAT
        // invoice label. Header 0 shows personal and any other value shows company.
        helper.setText(R.id.tvName, item.getReceiptName())
                .setText(R.id.tvPhoneNum, item.getReceiptPhone())
                .setText(R.id.tvAddress, item.getReceiptAddr())
                .setText(R.id.tvInvoiceType, item.getInvoiceType() == 0 ? "增值税普通发票" : "增值税专用发票")
                .setText(R.id.tvInvoiceAttribution, item.getInvoiceHeader() == 0 ? "个人" : "单位");

    }
}
