/*
 * Binds each police report entry to one row of the item layout given at construction, filling
 * name, dispatch and turnout counts, receive and turnout times, department and distance.
 */
package com.obdazo.func.report.police.person;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.report.police.PoliceReportListBean;

public class PersonReportListAdapter extends BaseQuickAdapter<PoliceReportListBean.ListBean, BaseViewHolder> {

    public PersonReportListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, PoliceReportListBean.ListBean item) {
        // Numeric values go through String.valueOf so the text form of setText is used and the
        // number is never read as a string resource id.
        helper.setText(R.id.tvName, item.getCjyName())
                .setText(R.id.tvPoliceAmount, String.valueOf(item.getPjCount()))
                .setText(R.id.tvOutPoliceAmount, String.valueOf(item.getCjCount()))
                .setText(R.id.tvReceiveTime, item.getPjdTime())
                .setText(R.id.tvOutPoliceTime, item.getPcjddTime())
                .setText(R.id.tvDept, item.getDeptName())
                .setText(R.id.tvDistance,String.valueOf(item.getDistanceToKm()));
    }
}
