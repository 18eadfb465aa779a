/*
 * Binds one progress-tracking entry to a list row. The getSqtime string is parsed with an English
 * month-name pattern and rewritten through TimeUtils' default format. The getYhmc, getClbzName and
 * getYhdz values fill the name, state and address views.
 */
package com.obdazo.func.install.process;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.install.ProgressTrackingBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InstallProgressTrackingAdapter extends BaseQuickAdapter<ProgressTrackingBean.ListBean, BaseViewHolder> {

    public InstallProgressTrackingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgressTrackingBean.ListBean item) {
        String dateStr = item.getSqtime();
        if (!StringUtils.isEmpty(dateStr)) {
            // Locale.ENGLISH keeps the abbreviated month names and the AM/PM marker parseable
            // whatever the device language is.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH);
            Date date = TimeUtils.string2Date(dateStr, sdf);
            dateStr = TimeUtils.date2String(date);
            // The date view is written only when getSqtime has text.
            helper.setText(R.id.tvDate_rvHistory, dateStr);
        }

        helper.setText(R.id.tvName_rvHistory, item.getYhmc())
                .setText(R.id.tvState_rvHistory, item.getClbzName())
                .setText(R.id.tvAddress_rvHistory, item.getYhdz());
    }
}
