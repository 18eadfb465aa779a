/*
 * Fills one list row per department report entry, putting the department name, the two counts, the
 * two time strings, a name and the distance into the row's text views.
 */
package com.obdazo.func.report.police.dept;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.report.police.PoliceReportListBean;

/**
 * <p>Description: 部门报表列表适配器 </p>
 */
public class DeptReportListAdapter extends BaseQuickAdapter<PoliceReportListBean.ListBean,
        BaseViewHolder> {


    public DeptReportListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoliceReportListBean.ListBean item) {
        // The counts and the distance pass through String.valueOf so that a number cannot land in
        // the int overload of setText, which reads its argument as a string resource id.
        helper.setText(R.id.tvDept, item.getDeptName())
                .setText(R.id.tvPoliceAmount, String.valueOf(item.getPjCount()))
                .setText(R.id.tvOutPoliceAmount, String.valueOf(item.getCjCount()))
                .setText(R.id.tvReceiveTime, item.getPjdTime())
                .setText(R.id.tvOutPoliceTime, item.getPcjddTime())
                .setText(R.id.tvName, item.getCjyName())
                .setText(R.id.tvDistance, String.valueOf(item.getDistanceToKm()));
    }
}
