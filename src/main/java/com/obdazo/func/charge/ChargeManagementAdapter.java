/*
 * Binds each charge-list row: amount, contract name, a method label, the charging time with a
 * prefix, and a status icon and text colours.
 */
package com.obdazo.func.charge;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.charge.GetChargeListBean;
import com.obdazo.utils.MTimeUtils;

public class ChargeManagementAdapter extends BaseQuickAdapter<GetChargeListBean.ListBean, BaseViewHolder> {
    public ChargeManagementAdapter() {
        super(R.layout.charge_rv_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetChargeListBean.ListBean item) {
        helper.setText(R.id.tvAmount, String.valueOf(item.getChargeAmount()))
                .setText(R.id.tvName, item.getContractName())
                .setText(R.id.tvMethod, item.getChargingMethod() == 0 ? "银行转账" : "线上收费")
                .setText(R.id.tvDate, "收费时间 " + MTimeUtils.getStandardTime(item.getChargingTime()))
                .setImageResource(R.id.iv, item.getStatus() == 0 ? R.drawable.ico_unconfirmed : R.drawable.ico_confirmed);

        // Status 0 means unconfirmed, shown with a gray amount and the unconfirmed icon. Any other
        // status gets a deep black amount and the confirmed icon. The name stays gray in both
        // cases.
        if (item.getStatus() == 0) {
            helper.setTextColorRes(R.id.tvAmount, R.color.gray)
                    .setTextColorRes(R.id.tvName, R.color.gray)
                    .setImageResource(R.id.iv, R.drawable.ico_unconfirmed);
        } else {
            helper.setTextColorRes(R.id.tvAmount, R.color.deep_black)
                    .setTextColorRes(R.id.tvName, R.color.gray)
                    .setImageResource(R.id.iv, R.drawable.ico_confirmed);
        }

    }
}
