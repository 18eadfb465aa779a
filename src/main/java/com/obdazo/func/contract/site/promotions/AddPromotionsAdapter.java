package com.obdazo.func.contract.site.promotions;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetSitePromotionsListBean;

/**
 * Binds each selectable promotion row to its name and note; the selection icon is not set here, so
 * the fragment's click handler drives it.
 */
public class AddPromotionsAdapter extends BaseQuickAdapter<GetSitePromotionsListBean.ListBean, BaseViewHolder> {

    public AddPromotionsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSitePromotionsListBean.ListBean item) {
        // Chained setters each return the same holder, so both texts land on one row view.
        helper
                .setText(R.id.tvPromotionName, item.getName())
                .setText(R.id.tvPromotionRules, item.getNote())
        ;
    }
}
