/*
 * Adapter that fills one list row per defense-zone entry of a police detail, writing four fields
 * of the entry into text views of the row layout passed to the constructor.
 */
package com.obdazo.func.outing.police;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.outing.PoliceDetailBean;

public class DefenseAreaAdapter extends BaseQuickAdapter<PoliceDetailBean.FqzlBean, BaseViewHolder> {

    public DefenseAreaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoliceDetailBean.FqzlBean item) {
        // Chained setters write fqbh, fqwz, sbxh and ttsl into the zone-number, zone-location,
        // device-name and device-number views, with ttsl passed through String.valueOf before
        // display.
        helper.setText(R.id.tvZoneNum_rvDefense, item.getFqbh())
                .setText(R.id.tvZoneLocation_rvDefense, item.getFqwz())
                .setText(R.id.tvDeviceName_rvDefense, item.getSbxh())
                .setText(R.id.tvDeviceNum_rvDefense, String.valueOf(item.getTtsl()));
    }
}
