package com.obdazo.func.contract.add.promotions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetContractPromotionsBean;

/**
 * Binds a promotion's name and rules note to one row; the selection icon is set by the fragment on
 * click, not here.
 */
class AddContractPromotionsAdapter extends BaseQuickAdapter<GetContractPromotionsBean.ListBean, BaseViewHolder> {

    public AddContractPromotionsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetContractPromotionsBean.ListBean item) {
        helper.setText(R.id.tvPromotionName, item.getName())
                .setText(R.id.tvPromotionRules, item.getNote());
    }
}
