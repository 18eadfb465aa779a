/*
 * Binds the fragment's three InputMsgItem fields from the inflated layout and routes debounced
 * clicks on the host-model item to onViewClicked. unbind clears the fields and that listener. Only
 * the host-model view is kept, because it alone has a listener to remove.
 */
package com.obdazo.func.install.construction.edit.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class DeviceDescFragment_ViewBinding implements Unbinder {
    private DeviceDescFragment target;

    private View imHostModelView;

    public DeviceDescFragment_ViewBinding(final DeviceDescFragment target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View first, so that the same reference serves both the cast field
        // and the click listener.
        view = Utils.findRequiredView(source, R.id.imHostModel_installDeviceDesc, "field 'imHostModelInstallDeviceDesc' and method 'onViewClicked'");
        target.imHostModelInstallDeviceDesc = Utils.castView(view, R.id.imHostModel_installDeviceDesc, "field 'imHostModelInstallDeviceDesc'", InputMsgItem.class);
        imHostModelView = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double
        // tap opens the menu once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.imHostLocationInstallDeviceDesc = Utils.findRequiredViewAsType(source, R.id.imHostLocation_installDeviceDesc, "field 'imHostLocationInstallDeviceDesc'", InputMsgItem.class);
        target.imPowerLocationInstallDeviceDesc = Utils.findRequiredViewAsType(source, R.id.imPowerLocation_installDeviceDesc, "field 'imPowerLocationInstallDeviceDesc'", InputMsgItem.class);
    }

    @Override
    public void unbind() {
        DeviceDescFragment target = this.target;
        // Throws on a second unbind, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imHostModelInstallDeviceDesc = null;
        target.imHostLocationInstallDeviceDesc = null;
        target.imPowerLocationInstallDeviceDesc = null;

        imHostModelView.setOnClickListener(null);
        imHostModelView = null;
    }
}
