/*
 * Wires eight InputMsgItem fields of VideoZoneMsgFragment to views looked up by id in the inflated
 * layout. A required view that is missing or of the wrong type makes the lookup throw. The device
 * name and device model rows also get click listeners that forward to onViewClicked. unbind
 * reverses all of this in one pass and can succeed only once.
 */
package com.obdazo.func.install.construction.edit.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class VideoZoneMsgFragment_ViewBinding implements Unbinder{
    /**
     * Set in the constructor and cleared in unbind. Its null value is what marks the bindings as
     * already released.
     */
    private VideoZoneMsgFragment target;
    /**
     * These two rows are kept so that unbind can detach the click listeners it installed on them.
     */
    private View deviceNameView;
    private View deviceModelView;

    public VideoZoneMsgFragment_ViewBinding(final VideoZoneMsgFragment target, View source) {
        this.target = target;

        View view;
        target.imZoneNumInstallVideoZoneMsg = Utils.findRequiredViewAsType(source, R.id.imZoneNum_installVideoZoneMsg, "field 'imZoneNumInstallVideoZoneMsg'", InputMsgItem.class);
        target.imInstallPositionInstallVideoZoneMsg = Utils.findRequiredViewAsType(source, R.id.imInstallPosition_installVideoZoneMsg, "field 'imInstallPositionInstallVideoZoneMsg'", InputMsgItem.class);
        target.imMonitoringAreaInstallVideoZoneMsg = Utils.findRequiredViewAsType(source, R.id.imMonitoringArea_installVideoZoneMsg, "field 'imMonitoringAreaInstallVideoZoneMsg'", InputMsgItem.class);
        // Uses findRequiredView followed by castView because the plain View is needed to attach
        // the listener, while the field needs the InputMsgItem type.
        view = Utils.findRequiredView(source, R.id.imDeviceName_installVideoZoneMsg, "field 'imDeviceNameInstallVideoZoneMsg' and method 'onViewClicked'");
        target.imDeviceNameInstallVideoZoneMsg = Utils.castView(view, R.id.imDeviceName_installVideoZoneMsg, "field 'imDeviceNameInstallVideoZoneMsg'", InputMsgItem.class);
        deviceNameView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap triggers one
        // onViewClicked call instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imDeviceModel_installVideoZoneMsg, "field 'imDeviceModelInstallVideoZoneMsg' and method 'onViewClicked'");
        target.imDeviceModelInstallVideoZoneMsg = Utils.castView(view, R.id.imDeviceModel_installVideoZoneMsg, "field 'imDeviceModelInstallVideoZoneMsg'", InputMsgItem.class);
        deviceModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The quantity, link zone and remark rows are bound as fields only and get no click
        // handling.
        target.imDeviceQuantityInstallVideoZoneMsg = Utils.findRequiredViewAsType(source, R.id.imDeviceQuantity_installVideoZoneMsg, "field 'imDeviceQuantityInstallVideoZoneMsg'", InputMsgItem.class);
        target.imLinkZoneInstallVideoZoneMsg = Utils.findRequiredViewAsType(source, R.id.imLinkZone_installVideoZoneMsg, "field 'imLinkZoneInstallVideoZoneMsg'", InputMsgItem.class);
        target.imRemarkInstallVideoZoneMsg = Utils.findRequiredViewAsType(source, R.id.imRemark_installVideoZoneMsg, "field 'imRemarkInstallVideoZoneMsg'", InputMsgItem.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local before nulling the field. The second call then finds null and
        // throws "Bindings already cleared."
        VideoZoneMsgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imZoneNumInstallVideoZoneMsg = null;
        target.imInstallPositionInstallVideoZoneMsg = null;
        target.imMonitoringAreaInstallVideoZoneMsg = null;
        target.imDeviceNameInstallVideoZoneMsg = null;
        target.imDeviceModelInstallVideoZoneMsg = null;
        target.imDeviceQuantityInstallVideoZoneMsg = null;
        target.imLinkZoneInstallVideoZoneMsg = null;
        target.imRemarkInstallVideoZoneMsg = null;

        // Removing the listeners stops these views from still reaching the fragment after
        // unbinding.
        deviceNameView.setOnClickListener(null);
        deviceNameView = null;
        deviceModelView.setOnClickListener(null);
        deviceModelView = null;
    }
}
