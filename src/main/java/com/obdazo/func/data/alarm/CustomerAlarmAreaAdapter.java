/*
 * Adapter that shows each alarm zone of a customer as one row, using the layout id the caller
 * passes in.
 */
package com.obdazo.func.data.alarm;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.data.CustomerAlarmAreaListBean;

public class CustomerAlarmAreaAdapter extends BaseQuickAdapter<CustomerAlarmAreaListBean.ListBean, BaseViewHolder> {


    public CustomerAlarmAreaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerAlarmAreaListBean.ListBean item) {
        // The name line is a fixed label followed by getFqbh(); the content line joins getFqlx()
        // and getFqwz() with " | ", so "A" and "B" show as "A | B".
        helper.setText(R.id.tvName_rvInstall, "防区编号 " + item.getFqbh())
                .setText(R.id.tvContent_rvInstall, item.getFqlx() + " | " + item.getFqwz());
    }
}
