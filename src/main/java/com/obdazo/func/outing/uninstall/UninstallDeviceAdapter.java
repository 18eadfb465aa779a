package com.obdazo.func.outing.uninstall;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdazo.R;
import com.obdazo.data.remote.outing.UninstallDetailBean;

/**
 * Lists the devices on an uninstall order with a checkbox each; ticking writes the choice back
 * onto the bean.
 */
public class UninstallDeviceAdapter extends BaseQuickAdapter<UninstallDetailBean.SbxxBean, BaseViewHolder> {

    public UninstallDeviceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UninstallDetailBean.SbxxBean item) {

        // Text reads as name, then model in parentheses, then quantity.
        helper.setText(R.id.tvDeviceMsg_rvUninstall,
                "设备名称 " + item.getSbmc() + "(" + item.getSbxh() + ")  数量 " + item.getSbsl());

        CheckBox checkBox = helper.getView(R.id.cb_rvUninstall);
        // The old listener is cleared and the checkbox state is set from the bean before the new
        // listener is attached, so a recycled row shows only its own item's tick.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelected());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSelected(isChecked);
            }
        });
    }
}
