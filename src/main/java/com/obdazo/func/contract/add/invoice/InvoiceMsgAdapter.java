/*
 * Binds each invoice list entry into a row. Payee name, phone and address are shown as given, and
 * the numeric type and header are turned into labels.
 */
package com.obdazo.func.contract.add.invoice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetInvoiceListBean;

/**
 * Description : 用于展示发票信息的Adapter <br>
 */
public class InvoiceMsgAdapter extends BaseQuickAdapter<GetInvoiceListBean.ListBean
        , BaseViewHolder> {

    public InvoiceMsgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetInvoiceListBean.ListBean item) {
        // Only 0 is checked for type and header, and every other value shows the second label. For
        // example, 2 would read as 增值税专用发票 or 单位.
        helper.setText(R.id.tvName, item.getReceiptName()).setText(R.id.tvPhoneNum
                , item.getReceiptPhone()).setText(R.id.tvAddress, item.getReceiptAddr()).setText
                (R.id.tvInvoiceType, item.getInvoiceType() == 0 ? "电子普通发票" : "增值税专用发票")
                .setText(R.id.tvInvoiceAttribution, item.getInvoiceHeader() == 0 ? "个人" : "单位");
    }
}
