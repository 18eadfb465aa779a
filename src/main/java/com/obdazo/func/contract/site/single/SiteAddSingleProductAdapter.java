package com.obdazo.func.contract.site.single;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetContractSingleProductBean;

/**
 * Shows one single product of the contract: name, version, discount price and picked count. The
 * add and minus icons report child clicks.
 */
class SiteAddSingleProductAdapter extends BaseQuickAdapter<GetContractSingleProductBean.ListBean, BaseViewHolder> {
    public SiteAddSingleProductAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.ivAdd, R.id.ivMinus);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetContractSingleProductBean.ListBean item) {
        helper.setText(R.id.tvServicePackageName,item.getSingleItemName())
                .setText(R.id.tvServicePackageContent,item.getSingleItemVersion())
                .setText(R.id.tvPrice,String.valueOf(item.getDiscountPrice()))
                .setText(R.id.tvAmount,String.valueOf(item.getSelectedAmount()));
    }
}
