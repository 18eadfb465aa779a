/*
 * Fills one list row per detail report entry, showing the value of getSjclsj after formatting by
 * MTimeUtils.getStandardTime, then getCsName and getYhbh as they are returned.
 */
package com.obdazo.func.report.police.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.report.police.DetailReportListBean;
import com.obdazo.utils.MTimeUtils;

/**
 * <p>Description: 明细报表列表适配器 </p>
 */
public class DetailReportListAdapter extends
        BaseQuickAdapter<DetailReportListBean.ListBean, BaseViewHolder> {


    public DetailReportListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailReportListBean.ListBean item) {
        // Only the time goes through a formatter; the other two values are set unchanged.
        helper.setText(R.id.tvTime, MTimeUtils.getStandardTime(item.getSjclsj()))
                .setText(R.id.tvWokerName, item.getCsName())
                .setText(R.id.tvCustomerNum, item.getYhbh());
    }
}
