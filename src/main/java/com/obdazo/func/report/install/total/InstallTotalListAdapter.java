/*
 * Fills each row of the install total list from one entry: its service area and three counts.
 * BaseQuickAdapter calls convert once for each row it binds.
 */
package com.obdazo.func.report.install.total;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.report.install.InstallTotalListBean;

public class InstallTotalListAdapter extends BaseQuickAdapter<InstallTotalListBean.ListBean, BaseViewHolder> {

    public InstallTotalListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstallTotalListBean.ListBean item) {
        // Each setter returns the holder, so all four text views of the row are filled in one
        // chained statement; the counts are turned into text with String.valueOf.
        helper.setText(R.id.tvDept, item.getServiceArea())
                .setText(R.id.tvUserAmountTotal, String.valueOf(item.getAzs()))
                .setText(R.id.tvUserAmountElder, String.valueOf(item.getLyhs()))
                .setText(R.id.tvUserAmountNew, String.valueOf(item.getXyhs()));
    }
}
