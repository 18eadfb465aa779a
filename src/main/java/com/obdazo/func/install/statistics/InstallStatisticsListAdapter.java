/*
 * Binds each statistics row by writing the item's yhbh and yhmc, joined by one space, into the
 * tvData text view of the row layout passed to the constructor.
 */
package com.obdazo.func.install.statistics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.install.StatisticsListBean;

/**
 * <p>描述：安装统计，统计列表adapter</p>
 */
public class InstallStatisticsListAdapter extends BaseQuickAdapter<StatisticsListBean.ListBean, BaseViewHolder> {

    public InstallStatisticsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsListBean.ListBean item) {
        // If either value is null, string concatenation writes the word null in its place.
        helper.setText(R.id.tvData, item.getYhbh() + " " + item.getYhmc());
    }

}
