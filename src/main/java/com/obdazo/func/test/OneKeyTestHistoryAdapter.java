/*
 * Binds each test-history entry into a list row: a pass or fail icon and label chosen by its
 * status, the shop name, and formatted begin and end times.
 */
package com.obdazo.func.test;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.test.OneKeyTestHistoryBean;
import com.obdazo.utils.MTimeUtils;

public class OneKeyTestHistoryAdapter extends BaseQuickAdapter<OneKeyTestHistoryBean.ListBean, BaseViewHolder> {

    public OneKeyTestHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneKeyTestHistoryBean.ListBean item) {
        // Only status 1 counts as passed ("测试通过"). Every other value, including 0 or unknown
        // codes, shows the failed icon and "测试未通过".
        if (item.getStatus() == 1) {
            helper.setImageResource(R.id.ivFlag, R.drawable.icon_success).setText(R.id.tvResult, "测试通过");
        } else {
            helper.setImageResource(R.id.ivFlag, R.drawable.icon_failed).setText(R.id.tvResult, "测试未通过");
        }
        // Both times go through MTimeUtils.getStandardTime and get fixed start-time and end-time
        // labels in front.
        helper.setText(R.id.tvShopName, item.getYhmc())
                .setText(R.id.tvBeginTime, "开始时间 " + MTimeUtils.getStandardTime(item.getBegin_time()))
                .setText(R.id.tvEndTime, "结束时间 " + MTimeUtils.getStandardTime(item.getEnd_time()));
    }
}
