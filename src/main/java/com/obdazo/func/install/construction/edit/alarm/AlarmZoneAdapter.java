/*
 * Renders each row with two texts: a fixed label followed by getFqbh, and getFqlx joined to
 * getFqwz.
 */
package com.obdazo.func.install.construction.edit.alarm;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.install.AlarmZoneListBean;

public class AlarmZoneAdapter extends BaseQuickAdapter<AlarmZoneListBean.ListBean, BaseViewHolder> {

    public AlarmZoneAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmZoneListBean.ListBean item) {
        // Java concatenation turns a null getter result into the text null; values A and B give
        // the second line A | B.
        helper.setText(R.id.tvName_rvInstall, "防区编号 " + item.getFqbh())
                .setText(R.id.tvContent_rvInstall, item.getFqlx() + " | " + item.getFqwz());
    }
}
