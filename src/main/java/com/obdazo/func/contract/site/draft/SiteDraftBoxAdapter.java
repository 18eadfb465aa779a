/*
 * Binds each draft-box entry to a row of the layout passed to the constructor. Two label views get
 * fixed site-number and site-name strings, and two value views get the entry's yhbh and yhmc
 * fields.
 */
package com.obdazo.func.contract.site.draft;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetSiteDraftBoxListBean;

public class SiteDraftBoxAdapter extends BaseQuickAdapter<GetSiteDraftBoxListBean.ListBean, BaseViewHolder> {

    public SiteDraftBoxAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSiteDraftBoxListBean.ListBean item) {
        helper.setText(R.id.tvDescContractNum, R.string.desc_site_num)
                .setText(R.id.tvContractNum, item.getYhbh())
                .setText(R.id.tvDescContractCustomerName, R.string.desc_site_name)
                .setText(R.id.tvContractCustomerName, item.getYhmc());
    }
}
