/*
 * Binds each joined promotion row to its promotion name and note; unlike the add-screen adapter,
 * it sets no icon.
 */
package com.obdazo.func.contract.site.promotions;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetAttendedSitePromotionsListBean;

public class PromotionsAdapter extends BaseQuickAdapter<GetAttendedSitePromotionsListBean.ListBean, BaseViewHolder> {

    public PromotionsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAttendedSitePromotionsListBean.ListBean item) {
        // Each setter returns the same holder, so both texts are set on this row's views.
        helper
                .setText(R.id.tvPromotionName, item.getPromotionName())
                .setText(R.id.tvPromotionRules, item.getNote())
        ;
    }
}
