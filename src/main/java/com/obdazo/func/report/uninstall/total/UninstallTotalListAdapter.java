/*
 * Binds each uninstall-total row: the service area goes into tvDept, and the cjs count, turned
 * into text with String.valueOf, goes into tvUninstallAmount. The caller passes in the row layout.
 */
package com.obdazo.func.report.uninstall.total;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.report.uninstall.UninstallTotalListBean;

public class UninstallTotalListAdapter extends BaseQuickAdapter<UninstallTotalListBean.ListBean, BaseViewHolder> {

    public UninstallTotalListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UninstallTotalListBean.ListBean item) {
        helper.setText(R.id.tvDept, item.getServiceArea())
                .setText(R.id.tvUninstallAmount, String.valueOf(item.getCjs()));

    }
}
