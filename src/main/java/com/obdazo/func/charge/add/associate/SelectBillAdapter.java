/*
 * Binds each GetBillListBean.ListBean to a row showing its receivable amount, its billing period
 * and a status label. Status 0 shows a red unpaid label and status 1 a green paid label with a
 * gray select marker. Any other value shows an orange partly-collected label plus a line splitting
 * the bill into collected, uncollected, discounted and bad-debt amounts.
 */
package com.obdazo.func.charge.add.associate;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.charge.GetBillListBean;
import com.obdazo.utils.MTimeUtils;

public class SelectBillAdapter extends BaseQuickAdapter<GetBillListBean.ListBean, BaseViewHolder> {

    public SelectBillAdapter() {
        super(R.layout.charge_select_bill_rv_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBillListBean.ListBean item) {
        int status = item.getBillStauts();
        // The period runs from the last billing time to the current billing time, each shortened
        // by MTimeUtils.getSimplifyTime.
        helper.setText(R.id.tvAmount, item.getAccountReceivable() + " 元")
                .setText(R.id.tvDate, MTimeUtils.getSimplifyTime(item.getLastBillingTime()) + " 至 "
                        + MTimeUtils.getSimplifyTime(item.getBillingTime()));

        TextView tvStatus = helper.getView(R.id.tvStatus);
        // Hiding the breakdown first matters because a recycled row may still show it from a
        // partly-collected bill.
        helper.setGone(R.id.tvSection, true);
        if (status == 0) {
            tvStatus.setText("未收款");
            tvStatus.setTextColor(Color.RED);
        } else if (status == 1) {
            TextView tvSelect = helper.getView(R.id.tvSelect);
            tvSelect.setBackgroundResource(R.drawable.shape_rect_gray);
            tvStatus.setText("已收");
            tvStatus.setTextColor(Color.GREEN);

        } else {
            tvStatus.setText("部分已收");
            tvStatus.setTextColor(Color.parseColor("#FFF49127"));
            // The breakdown line is only shown here; it is hidden above for every other status.
            helper.setVisible(R.id.tvSection, true);

            helper.setText(R.id.tvSection, "已收"
                    + item.getActualBillAmount()
                    + "元/未收"
                    + item.getUncollectedBillAmount()
                    + "元/优惠"
                    + item.getOfferAmount()
                    + "元/呆账"
                    + item.getBadDebtAmount()
                    + "元");

        }

    }
}
