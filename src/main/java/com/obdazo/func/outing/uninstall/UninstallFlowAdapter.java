/*
 * Binds each flow record as one line of text: the getOptime time formatted by MTimeUtils, the
 * operator name and getNote, joined by single spaces. A null name or note shows as the word null
 * because of string concatenation.
 */
package com.obdazo.func.outing.uninstall;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.outing.UninstallDetailBean;
import com.obdazo.utils.MTimeUtils;

public class UninstallFlowAdapter extends BaseQuickAdapter<UninstallDetailBean.FlowBean, BaseViewHolder> {

    public UninstallFlowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UninstallDetailBean.FlowBean item) {
        helper.setText(R.id.tvFlow_rvUninstall,
                MTimeUtils.getStandardTime(item.getOptime()) + " " + item.getOpuserName() + " " + item.getNote());
    }
}
