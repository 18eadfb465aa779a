package com.obdazo.func.contract.site.service;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetContractServiceListBean;

/**
 * Lists contract services with add and minus buttons, whose clicks are reported as child clicks.
 */
public class SiteAddServiceAdapter extends BaseQuickAdapter<GetContractServiceListBean.ListBean, BaseViewHolder> {

    public SiteAddServiceAdapter(int layoutId) {
        super(layoutId);
        addChildClickViewIds(R.id.ivAdd,R.id.ivMinus);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetContractServiceListBean.ListBean item) {
         // The package content line is always hidden in this list; name, discount price and the
         // item's own picked count show.
         helper.setText(R.id.tvServicePackageName,item.getServiceName())
                 .setText(R.id.tvPrice,String.valueOf(item.getDiscountPrice()))
                 .setText(R.id.tvAmount,String.valueOf(item.getSelectedAmount()))
                 .setVisible(R.id.tvServicePackageContent,false);
    }
}
