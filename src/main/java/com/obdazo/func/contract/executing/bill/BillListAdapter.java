/*
 * Renders each bill row with the amount in yuan, creator, creation time and department. It adds a
 * status badge whose text, color and background follow the bill status code. A partial-payment
 * breakdown appears only for status codes other than 0 and 1.
 */
package com.obdazo.func.contract.executing.bill;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.BillListBean;
import com.obdazo.utils.MTimeUtils;

class BillListAdapter extends BaseQuickAdapter<BillListBean.ListBean, BaseViewHolder> {


    public BillListAdapter(int layoutResId) {
        super(layoutResId);

        // Taps on tvSeeDetails are reported through the adapter's child-click listener, not the
        // row click.
        addChildClickViewIds(R.id.tvSeeDetails);

    }

    @Override
    protected void convert(BaseViewHolder helper, BillListBean.ListBean item) {

        helper.setText(R.id.tvAmount, item.getAccountReceivable() + " 元").setText(R.id.tvCreator, item.getCsName()).setText(R.id.tvCreationTime, MTimeUtils.getStandardTime(item.getCreateTime())).setText(R.id.tvRenewDept, item.getDeptName());

        TextView tvState = helper.getView(R.id.tvState);
        // Reset on every bind because view holders are recycled; without it, a holder reused from
        // a partially paid row would keep showing the old breakdown.
        helper.setGone(R.id.tvBillDetail, true);

        // Status 0 is unpaid and 1 is fully paid; every other value, including unexpected codes,
        // falls to the partially paid styling.
        switch (item.getBillStauts()) {
            case 0:
                tvState.setText("未收款");
                tvState.setTextColor(Color.parseColor("#FFE94254"));
                tvState.setBackgroundResource(R.drawable.shape_rect_red);
                break;
            case 1:
                tvState.setText("已收");
                tvState.setTextColor(Color.parseColor("#FF25DA9B"));
                tvState.setBackgroundResource(R.drawable.shape_rect_green);
                break;
            default:
                tvState.setText("部分已收");
                tvState.setTextColor(Color.parseColor("#FFF49127"));
                tvState.setBackgroundResource(R.drawable.shape_rect_orange);

                // This line is made visible only here; it is hidden for every other state before the
                // switch.
                helper.setVisible(R.id.tvBillDetail,true)
                        .setText(R.id.tvBillDetail,"部分已收(已收" + item.getActualBillAmount() + "元/未收" + item.getUncollectedBillAmount() + "元)");
                break;
        }

    }
}
