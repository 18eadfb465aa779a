/*
 * Binds each site service row of a BaseQuickAdapter list. Rows whose unit is exactly "次" show the
 * name and price, plus one combined time line when both dates exist. All other rows also get a
 * status badge chosen from reportingStatus, and separate opening and end-of-service lines when
 * each date is present. Times are formatted through MTimeUtils.getStandardTime.
 */
package com.obdazo.func.contract.site.service;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.contract.GetSiteServiceListBean;
import com.obdazo.utils.MTimeUtils;

public class SiteServiceMsgAdapter extends BaseQuickAdapter<GetSiteServiceListBean
        .ListBean, BaseViewHolder> {

    public SiteServiceMsgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           GetSiteServiceListBean.ListBean item) {
        // Both time views start hidden on every bind, so a recycled holder keeps none of an
        // earlier item's times.
        helper.getView(R.id.tvOpeningTime).setVisibility(View.GONE);
        helper.getView(R.id.tvEndOfServiceTime).setVisibility(View.GONE);
        // StringUtils.equals compares by content and treats null as unequal to "次", so a null unit
        // takes the status branch.
        if (StringUtils.equals(item.getUnit(), "次")) {
            helper.setText(R.id.tvServicePackageName, item.getServiceName())
                    .setText(R.id.tvPrice, "单价" + item.getDiscountPrice() + " 元/" + item.getUnit());
            if (!StringUtils.isEmpty(item.getOpeningTime())
                    && !StringUtils.isEmpty(item.getHistoryPayDeadline())) {
                TextView tvOpeningTime = helper.getView(R.id.tvOpeningTime);
                tvOpeningTime.setVisibility(View.VISIBLE);
                // The two formatted times are joined with nothing between them.
                tvOpeningTime.setText(MTimeUtils.getStandardTime(item
                        .getOpeningTime()) + MTimeUtils.getStandardTime(item.getHistoryPayDeadline()));
            }
        } else {
            int reportingStatus = item.getReportingStatus();
            TextView tvState = helper.getView(R.id.tvState);
            // A status of 0 selects the "已开通" badge with the blue shape, and 1 the "报停" badge with
            // the red shape. Any other value, such as 2 or -1, falls through to the "未开通" badge
            // with the gray shape.
            if (reportingStatus == 0) {
                tvState.setText("已开通");
                tvState.setTextColor(Color.parseColor("#FF0088FF"));
                tvState.setBackgroundResource(R.drawable.shape_rect_blue);
                // Unlike the "次" branch, each date is checked on its own, so either line can
                // appear without the other.
                if (!StringUtils.isEmpty(item.getOpeningTime())) {
                    TextView tvOpeningTime = helper.getView(R.id.tvOpeningTime);
                    tvOpeningTime.setVisibility(View.VISIBLE);
                    tvOpeningTime.setText("首次开通时间: " + MTimeUtils.getStandardTime(item.getOpeningTime()));
                }
                if (!StringUtils.isEmpty(item.getHistoryPayDeadline())) {
                    TextView tvEndOfServiceTime = helper.getView(R.id.tvEndOfServiceTime);
                    tvEndOfServiceTime.setVisibility(View.VISIBLE);
                    tvEndOfServiceTime.setText("服务截止时间: " + MTimeUtils.getStandardTime(item
                            .getHistoryPayDeadline()));
                }

            } else if (reportingStatus == 1) {
                tvState.setText("报停");
                tvState.setTextColor(Color.parseColor("#FFE94254"));
                tvState.setBackgroundResource(R.drawable.shape_rect_red);
            } else {
                tvState.setText("未开通");
                tvState.setTextColor(Color.parseColor("#FF999999"));
                tvState.setBackgroundResource(R.drawable.shape_rect_gray);
            }
            helper.setText(R.id.tvServicePackageName, item.getServiceName())
                    .setText(R.id.tvPrice, "单价" + item.getDiscountPrice() + " 元/" + item.getUnit());
        }
    }
}
