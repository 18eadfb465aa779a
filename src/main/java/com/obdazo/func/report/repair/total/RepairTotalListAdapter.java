/*
 * Binds one row of the repair totals list: BaseQuickAdapter inflates the layout id given to the
 * constructor for each row and calls convert with that row's ListBean, which fills six text views.
 */
package com.obdazo.func.report.repair.total;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.report.repair.RepairTotalListBean;

public class RepairTotalListAdapter extends BaseQuickAdapter<RepairTotalListBean.ListBean, BaseViewHolder> {


    public RepairTotalListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairTotalListBean.ListBean item) {

        // Each numeric field becomes text through String.valueOf, so it shows exactly in its
        // string form, with no formatting or units added.
        helper.setText(R.id.tvDept, item.getServiceArea())
                .setText(R.id.tvRepairAmount, String.valueOf(item.getXdcs()))
                .setText(R.id.tvCompletedOnTheDay, String.valueOf(item.getWccs()))
                .setText(R.id.tvDayCompletionRate, String.valueOf(item.getWcl()))
                .setText(R.id.tvNotCompletedOnTheDay, String.valueOf(item.getDrwwcs()))
                .setText(R.id.tvCumulativeUnfinished, String.valueOf(item.getLjwwcs()));
    }
}
