/*
 * Binds associated-site list rows: each ListBean fills tvSiteNum from getYhbh and tvSiteName from
 * getYhmc, in a row layout the caller chooses through the constructor.
 */
package com.obdazo.func.contract.site;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetAssociatedSiteListBean;

public class SiteListAdapter extends BaseQuickAdapter<GetAssociatedSiteListBean.ListBean, BaseViewHolder> {


    public SiteListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAssociatedSiteListBean.ListBean item) {

        helper.setText(R.id.tvSiteNum, item.getYhbh())
                .setText(R.id.tvSiteName, item.getYhmc());
    }

}
