/*
 * Fills each draft row with the contract number and the contract name, using the row layout the
 * caller passes in.
 */
package com.obdazo.func.contract.add.draft;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.ContractListBean;

public class DraftBoxAdapter extends BaseQuickAdapter<ContractListBean.ListBean, BaseViewHolder> {
    public DraftBoxAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContractListBean.ListBean item) {
        helper.setText(R.id.tvContractNum, item.getContractNum())
                .setText(R.id.tvContractCustomerName, item.getContractName());

    }
}
