/*
 * Binds each RepairingListBean.ListBean to a row of the layout given to the constructor: ydwcrq is
 * formatted by MTimeUtils.getStandardTime into tvTime, while yhbh, wxlx and serviceArea are each
 * written as text through String.valueOf, all on the same holder.
 */
package com.obdazo.func.report.repair.completed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.report.repair.RepairingListBean;
import com.obdazo.utils.MTimeUtils;

public class RepairingListAdapter extends BaseQuickAdapter<RepairingListBean.ListBean, BaseViewHolder> {
    public RepairingListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairingListBean.ListBean item) {
        helper.setText(R.id.tvTime, MTimeUtils.getStandardTime(item.getYdwcrq()))
                .setText(R.id.tvUserNum, String.valueOf(item.getYhbh()))
                .setText(R.id.tvRepairType, String.valueOf(item.getWxlx()))
                .setText(R.id.tvServiceArea, String.valueOf(item.getServiceArea()));
    }
}
