package com.obdazo.func.contract.add.promotions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetContractPromotionsBean;

/**
 * Binds a promotion's name, rules note and selection icon to one row; the fragment flips the icon of
 * a shown row on click.
 */
class AddContractPromotionsAdapter extends BaseQuickAdapter<GetContractPromotionsBean.ListBean, BaseViewHolder> {

    public AddContractPromotionsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetContractPromotionsBean.ListBean item) {
        helper.setText(R.id.tvPromotionName, item.getName())
                .setText(R.id.tvPromotionRules, item.getNote())
                .setImageResource(R.id.iv, item.isSelected() ? R.drawable.ico_selected : R.drawable.ico_unselected);
    }
}
