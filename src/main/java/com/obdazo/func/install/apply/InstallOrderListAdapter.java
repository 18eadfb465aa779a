/*
 * Binds each historical install-order item into a list row. It reformats the apply time and the
 * planned entry time, fills in the name and address, and picks a status label. The type string
 * given at construction drives the whole status switch, so one adapter instance shows a single
 * kind of list.
 */
package com.obdazo.func.install.apply;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.install.InstallHistoricalOrderListBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class InstallOrderListAdapter extends BaseQuickAdapter<InstallHistoricalOrderListBean.ListBean, BaseViewHolder> {

    /**
     * Type code fixed at construction and read on every bind. It must not be null, because
     * switching on a null string in convert throws NullPointerException.
     */
    private String mType;

    public InstallOrderListAdapter(int layoutResId, String type) {
        super(layoutResId);

        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, InstallHistoricalOrderListBean.ListBean item) {
        String sqtime = item.getSqtime();
        if (!StringUtils.isEmpty(sqtime)) {
            // Parses English month-name text in this pattern and re-renders it with TimeUtils'
            // default output pattern. Locale.ENGLISH keeps the month and AM/PM parsing independent
            // of the device language.
            SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH);
            sqtime = TimeUtils.date2String(TimeUtils.string2Date(sqtime,format));
            helper.setText(R.id.tvDate_rvHistory, sqtime);
        }

        // The view is hidden first so that a recycled row which showed a planned time for an
        // earlier item does not keep it when this item has none.
        helper.getView(R.id.tvDescTime_rvHistory).setVisibility(View.GONE);
        String time = item.getTime();
        if (!StringUtils.isEmpty(time)) {
            SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH);
            time = TimeUtils.date2String(TimeUtils.string2Date(time,format));
            helper.setText(R.id.tvDescTime_rvHistory, "计划入场时间  " + time);
            helper.getView(R.id.tvDescTime_rvHistory).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tvName_rvHistory, item.getYhmc())
                .setText(R.id.tvAddress_rvHistory, item.getYhdz());

        // Types 2 to 5 show a fixed review string and type 7 depends on the acceptance state. Any
        // other value leaves the status and colours as the recycled row last had them.
        switch (mType) {
            case "2":
                helper.setText(R.id.tvState_rvHistory, R.string.desc_review_charge);
                break;
            case "3":
                helper.setText(R.id.tvState_rvHistory, R.string.desc_review_elder);
                break;
            case "4":
                helper.setText(R.id.tvState_rvHistory, R.string.desc_review_excess);
                break;
            case "5":
                helper.setText(R.id.tvState_rvHistory, R.string.desc_review_business);
                break;
            case "7":
                // A jdzt of 1 shows accepted in blue. Every other value, including 0, shows not
                // accepted in red.
                if (item.getJdzt() == 1) {
                    // 已接单
                    helper.setText(R.id.tvState_rvHistory, "已接单")
                            .setTextColor(R.id.tvState_rvHistory, Color.parseColor("#FF308AF5"));
                } else {
                    // 未接单
                    helper.setText(R.id.tvState_rvHistory, "未接单")
                            .setTextColor(R.id.tvState_rvHistory, Color.RED);
                }
                // The name colour is set only in this branch, so it is never reset for rows of the
                // other list types.
                helper.setTextColor(R.id.tvName_rvHistory, Color.parseColor("#FF308AF5"));
                break;
            default:
        }
    }
}
