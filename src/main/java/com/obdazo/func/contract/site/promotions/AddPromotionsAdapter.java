package com.obdazo.func.contract.site.promotions;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetSitePromotionsListBean;

/**
 * Binds each selectable promotion row to its name, note and selection icon; the fragment's click
 * handler flips the icon of a shown row.
 */
public class AddPromotionsAdapter extends BaseQuickAdapter<GetSitePromotionsListBean.ListBean, BaseViewHolder> {

    public AddPromotionsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSitePromotionsListBean.ListBean item) {
        // Chained setters each return the same holder, so the texts and icon land on one row view.
        helper
                .setText(R.id.tvPromotionName, item.getName())
                .setText(R.id.tvPromotionRules, item.getNote())
                .setImageResource(R.id.iv, item.isSelected() ? R.drawable.ico_selected : R.drawable.ico_unselected)
        ;
    }
}
