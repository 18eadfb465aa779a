/*
 * Binds one install-history entry to a list row. The getSgwctime string is parsed with an English
 * month-name pattern and rewritten through TimeUtils' default format. The getYhmc and getYhdz
 * values fill the name and address views.
 */
package com.obdazo.func.install.history;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.install.InstallHistoryBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InstallHistoryAdapter extends BaseQuickAdapter<InstallHistoryBean.ListBean, BaseViewHolder> {

    public InstallHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstallHistoryBean.ListBean item) {
        String dateStr = item.getSgwctime();
        if (!StringUtils.isEmpty(dateStr)) {
            // The pattern expects an abbreviated English month name, day, four-digit year and
            // 12-hour time with an AM/PM marker. Locale.ENGLISH keeps those names parseable
            // whatever the device language is.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH);
            Date date = TimeUtils.string2Date(dateStr, sdf);
            dateStr = TimeUtils.date2String(date);
        }
        // Set on every bind, so an entry without a time clears what a recycled view last showed.
        helper.setText(R.id.tvDate_rvHistory, dateStr);

        helper.setText(R.id.tvName_rvHistory, item.getYhmc())
                .setText(R.id.tvAddress_rvHistory, item.getYhdz());
    }
}
