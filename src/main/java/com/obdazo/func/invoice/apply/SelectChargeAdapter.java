/*
 * Renders one charge record per row of the select-charge list: the amount, the charge time
 * formatted by MTimeUtils and the amount not yet tied to an invoice. It then picks the status
 * label, its colour and the select badge background from the record's charging method.
 */
package com.obdazo.func.invoice.apply;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.invoice.GetChargeBean;
import com.obdazo.utils.MTimeUtils;

public class SelectChargeAdapter extends BaseQuickAdapter<GetChargeBean.ListBean, BaseViewHolder> {
    public SelectChargeAdapter() {
        super(R.layout.charge_select_bill_rv_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetChargeBean.ListBean item) {
        int chargingMethod = item.getChargingMethod();

        // The section line is made visible on every bind, so a recycled row always shows the
        // uninvoiced amount.
        helper.setText(R.id.tvAmount, "金额(元) " + item.getChargeAmount())
                .setText(R.id.tvDate, "收费时间 " + MTimeUtils.getStandardTime(item.getChargingTime()))
                .setVisible(R.id.tvSection, true)
                .setText(R.id.tvSection, "未关联发票金额(元) " + item.getInvoiceUncontributedAmount());

        TextView tvStatus = helper.getView(R.id.tvStatus);
        TextView tvSelect = helper.getView(R.id.tvSelect);
        // Method 0 gets a red label and red badge, and 1 gets an orange badge with the orange
        // label colour. Any other value, including 2, falls to the last branch, which sets only
        // the label text and colour and leaves the badge background untouched.
        if (chargingMethod == 0/*收费方式 0-银行转账 1-扫码缴费 2-微信公众号*/) {
            tvStatus.setText("银行转账");
            tvStatus.setTextColor(Color.RED);
            tvSelect.setBackgroundResource(R.drawable.shape_rect_red);
        } else if (chargingMethod == 1) {
            tvSelect.setBackgroundResource(R.drawable.shape_rect_orange);
            tvStatus.setText("扫码收费");
            tvStatus.setTextColor(Color.parseColor("#FFF49127"));
        } else {
            tvStatus.setText("微信公众号收费");
            tvStatus.setTextColor(Color.parseColor("#FFF49127"));
        }
    }
}
