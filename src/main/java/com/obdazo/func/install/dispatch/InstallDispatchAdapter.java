/*
 * Binds one historical install order to a list row, showing its reformatted application time, shop
 * name, address and state name.
 */
package com.obdazo.func.install.dispatch;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.install.InstallHistoricalOrderListBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class InstallDispatchAdapter extends BaseQuickAdapter<InstallHistoricalOrderListBean.ListBean, BaseViewHolder> {

    public InstallDispatchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstallHistoricalOrderListBean.ListBean item) {
        // sqtime is parsed as English text in the form: month abbreviation, day, four-digit year,
        // 12-hour time and an AM/PM marker. It is then rewritten in the default pattern of
        // TimeUtils. An empty value leaves the date view unset.
        String date = item.getSqtime();
        if (!StringUtils.isEmpty(date)) {
            String formatterDate = TimeUtils.date2String(TimeUtils.string2Date(date, new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH)));
            helper.setText(R.id.tvDate_rvHistory, formatterDate);
        }

        helper.setText(R.id.tvName_rvHistory, item.getYhmc())
                .setText(R.id.tvAddress_rvHistory, item.getYhdz())
                .setText(R.id.tvState_rvHistory, item.getClbzName());
    }
}
