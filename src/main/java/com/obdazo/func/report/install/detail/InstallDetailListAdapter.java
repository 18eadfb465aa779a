/*
 * Renders each InstallDetailListBean.ListBean as one row of the item layout given to the
 * constructor, filling tvTime, tvUserAccount and tvInstallWorker from getKtTimeStr, getYhbh and
 * getAzrName.
 */
package com.obdazo.func.report.install.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.report.install.InstallDetailListBean;

public class InstallDetailListAdapter extends BaseQuickAdapter<InstallDetailListBean.ListBean, BaseViewHolder> {

    public InstallDetailListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstallDetailListBean.ListBean item) {
        helper.setText(R.id.tvTime, item.getKtTimeStr())
                .setText(R.id.tvUserAccount, item.getYhbh())
                .setText(R.id.tvInstallWorker, item.getAzrName())
        ;
    }
}
