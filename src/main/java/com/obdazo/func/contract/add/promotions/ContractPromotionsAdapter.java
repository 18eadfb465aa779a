/*
 * Binds each joined-promotion row to its layout, filling the name and rules text views from the
 * item's name and note.
 */
package com.obdazo.func.contract.add.promotions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetAttenedContractPromotionsBean;

class ContractPromotionsAdapter extends BaseQuickAdapter<GetAttenedContractPromotionsBean.ListBean, BaseViewHolder> {
    public ContractPromotionsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAttenedContractPromotionsBean.ListBean item) {
        // Both setText calls chain on the same holder, and each one overwrites the view's text on
        // every rebind.
        helper.setText(R.id.tvPromotionName, item.getName())
              .setText(R.id.tvPromotionRules, item.getNote());
    }
}
