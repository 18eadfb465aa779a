/*
 * Binds each total mistake row into a list item, putting its service area, getFrwwbl value and
 * getRwwbl value into three text views.
 */
package com.obdazo.func.report.mistake.total;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.report.mistake.MistakeTotalListBean;

public class MistakeTotalListAdapter extends BaseQuickAdapter<MistakeTotalListBean.ListBean, BaseViewHolder> {

    public MistakeTotalListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MistakeTotalListBean.ListBean item) {
        // String.valueOf turns each value into text, so a numeric value is not taken as a string
        // resource id by setText's int overload.
        helper.setText(R.id.tvDept,item.getServiceArea())
                .setText(R.id.tvUnhuman,String.valueOf(item.getFrwwbl()))
                .setText(R.id.tvArtificial,String.valueOf(item.getRwwbl()));
    }
}
