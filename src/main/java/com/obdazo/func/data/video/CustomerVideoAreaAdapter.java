/*
 * Binds each video zone list entry to one row of the given item layout, showing a labelled zone
 * number and a line made from the device and location fields.
 */
package com.obdazo.func.data.video;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.data.CustomerVideoAreaListBean;

public class CustomerVideoAreaAdapter extends BaseQuickAdapter<CustomerVideoAreaListBean.ListBean, BaseViewHolder> {

    public CustomerVideoAreaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerVideoAreaListBean.ListBean item) {
        // The name line is the fixed label followed by fqbh; the content line joins sbmc and azwz
        // with " | ", so "Cam1" and "Gate" give "Cam1 | Gate". A null field appears as the text
        // null.
        helper.setText(R.id.tvName_rvInstall, "防区编号 " + item.getFqbh())
                .setText(R.id.tvContent_rvInstall, item.getSbmc() + " | " + item.getAzwz());
    }
}
