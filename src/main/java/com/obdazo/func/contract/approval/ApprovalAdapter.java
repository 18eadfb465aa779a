/*
 * Fills one row of the approval list from a ContractListBean.ListBean with contract number,
 * contract name, site count and a settlement icon.
 */
package com.obdazo.func.contract.approval;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.ContractListBean;

public class ApprovalAdapter extends BaseQuickAdapter<ContractListBean.ListBean, BaseViewHolder> {

    public ApprovalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractListBean.ListBean item) {
        helper.setText(R.id.tvContractNum, item.getContractNum())
                .setText(R.id.tvCustomerName, item.getContractName())
                .setText(R.id.tvSiteAmount, String.valueOf(item.getSiteNum()))
                .setImageResource(R.id.iv, item.getSettlementMethod() == 0 ?
                        R.drawable.ico_pre : R.drawable.ico_post);
    }
}
