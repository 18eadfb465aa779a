/*
 * Binds single-product rows: name and version on two lines, the discount price with a yuan suffix,
 * and a status switch icon with its label. The full bind shows green and paid for status 1, hides
 * the switch for status 3 and shows gray and unpaid otherwise. The payload bind repaints from the
 * int payload alone, as sent with notifyItemChanged. ivState is registered for child clicks, so
 * taps on the switch reach the item-child listener.
 */
package com.obdazo.func.contract.site.single;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetSiteSingleProductListBean;

import java.util.List;

public class SingleProductAdapter extends BaseQuickAdapter<GetSiteSingleProductListBean.ListBean, BaseViewHolder> {
    /**
     * Payload values; the payload bind tests only for GREEN_PAYLOAD, so any other int takes the
     * gray, unpaid branch.
     */
    public static final int RED_PAYLOAD = 0;
    public static final int GREEN_PAYLOAD = 1;

    public SingleProductAdapter() {
        super(R.layout.contract_executing_site_single_product_rv_item);
        addChildClickViewIds(R.id.ivState);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetSiteSingleProductListBean.ListBean item) {
        helper.setText(R.id.tvDeviceName, item.getSingleItemName() + "\n" + item.getSingleItemVersion())
                .setText(R.id.tvPrice, item.getDiscountPrice() + " 元");
        int state = item.getStatus();
        helper.setVisible(R.id.ivState, true)
                .setVisible(R.id.tvState, true);
        if (state == 1) {
            helper.setImageResource(R.id.ivState, R.drawable.ico_green_switch);
            helper.setText(R.id.tvState, "已付款");
        } else if (state == 3) {
            // The views are hidden here; they are made visible again above for every other status,
            // so a recycled holder shows them.
            helper.setVisible(R.id.ivState, false)
                    .setVisible(R.id.tvState, false);
        } else {
            helper.setImageResource(R.id.ivState, R.drawable.ico_gray_switch);
            helper.setText(R.id.tvState, "未付款");
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetSiteSingleProductListBean.ListBean item, @NonNull List<?> payloads) {
        for (Object o : payloads) {
            helper.setText(R.id.tvDeviceName, item.getSingleItemName() + "\n" + item.getSingleItemVersion())
                    .setText(R.id.tvPrice, item.getDiscountPrice() + " 元");
            // Each payload must be an Integer, or this cast throws ClassCastException; with
            // several payloads the last one decides the final look.
            int p = (int) o;
            if (p == GREEN_PAYLOAD) {
                helper.setImageResource(R.id.ivState, R.drawable.ico_green_switch);
                helper.setText(R.id.tvState, "已付款");
            } else {
                helper.setImageResource(R.id.ivState, R.drawable.ico_gray_switch);
                helper.setText(R.id.tvState, "未付款");
            }
        }
    }
}
