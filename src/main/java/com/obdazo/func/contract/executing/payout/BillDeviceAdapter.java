/*
 * Binds one equipment-cost row: the item name, the discounted price, a simplified creation time
 * and a selected-state icon.
 */
package com.obdazo.func.contract.executing.payout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.BillBean;
import com.obdazo.utils.MTimeUtils;

public class BillDeviceAdapter extends BaseQuickAdapter<BillBean.SitesBean.EquipmentCostBean, BaseViewHolder> {

    public BillDeviceAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The icon comes from the bean's selected flag on each bind, so a recycled row shows toggles
     * made through BillAdapter's click handler.
     */
    @Override
    protected void convert(BaseViewHolder holder, BillBean.SitesBean.EquipmentCostBean item) {
        holder.setText(R.id.tvServiceName, item.getSingleItemName())
                .setText(R.id.tvAmount, String.valueOf(item.getDiscountPrice()))
                .setText(R.id.tvDate, MTimeUtils.getSimplifyTime(item.getCreateTime()))
                .setBackgroundResource(R.id.ivState, item.isSelected() ? R.drawable.ico_selected : R.drawable.ico_unselected);
    }
}
