/*
 * Binds one row of the mistaken-alarm detail list from a ListBean. Each item fills five TextViews
 * by id: the formatted alarm time, the description, the alarm path, the alarm count and the user
 * number.
 */
package com.obdazo.func.report.mistake.unhuman;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.report.mistake.MistakeDetailListBean;
import com.obdazo.utils.MTimeUtils;

/**
 * 误报列表数据适配器
 */
public class MistakeDetailListAdapter extends BaseQuickAdapter<MistakeDetailListBean.ListBean, BaseViewHolder> {
    public MistakeDetailListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MistakeDetailListBean.ListBean item) {
        // Only the time is reformatted through MTimeUtils; the other four values are set exactly
        // as the bean returns them.
        helper.setText(R.id.tvTime, MTimeUtils.getStandardTime(item.getBjTime()))
                .setText(R.id.tvDesc, item.getJqnr())
                .setText(R.id.tvJudgment, item.getAlarmpath())
                .setText(R.id.tvAlarmAmount, item.getAlarmCount())
                .setText(R.id.tvUserNum, item.getYhbh());
    }
}
