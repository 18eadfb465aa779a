/*
 * Fills each uninstall detail row: the time is formatted by MTimeUtils.getStandardTime, while the
 * user account and service area are shown as the list item returns them.
 */
package com.obdazo.func.report.uninstall.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.report.uninstall.UninstallDetailListBean;
import com.obdazo.utils.MTimeUtils;

/**
 * 拆机明细列表适配器
 */

public class UninstallDetailListAdapter extends BaseQuickAdapter<UninstallDetailListBean.ListBean, BaseViewHolder> {
    /**
     * The caller passes in the row layout; the detail fragment uses uninstall_detail_rv_item.
     */
    public UninstallDetailListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UninstallDetailListBean.ListBean item) {
        helper.setText(R.id.tvTime, MTimeUtils.getStandardTime(item.getCtrq()))
                .setText(R.id.tvUserAccount, item.getYhbh())
                .setText(R.id.tvServiceArea, item.getServiceArea());
    }
}
