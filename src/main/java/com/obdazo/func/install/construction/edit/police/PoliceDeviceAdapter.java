/*
 * Fills each row of a police-device list: the first text shows the entry's sbmc value, and the
 * second shows its sbxh value followed by a status label, "激活" (active) when status is 1 and "冻结"
 * (frozen) for any other value.
 */
package com.obdazo.func.install.construction.edit.police;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.install.PoliceDeviceListBean;

public class PoliceDeviceAdapter extends BaseQuickAdapter<PoliceDeviceListBean.ListBean, BaseViewHolder> {

    public PoliceDeviceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoliceDeviceListBean.ListBean item) {
        helper.setText(R.id.tvName_rvInstall, item.getSbmc())
                .setText(R.id.tvContent_rvInstall, item.getSbxh() + " | " + (item.getStatus() == 1 ? "激活" : "冻结"));
    }
}
