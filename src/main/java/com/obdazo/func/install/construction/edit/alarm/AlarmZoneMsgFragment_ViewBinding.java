/*
 * Connects the fragment's seven input-item fields to views in the inflated layout and routes
 * clicks on three of them to onViewClicked. The constructor looks up each view, casts it and
 * stores it in the matching fragment field, keeping the three clickable views locally. unbind
 * reverses all of this. ButterKnife.bind in onCreateView creates it, and onDestroyView calls its
 * unbind.
 */
package com.obdazo.func.install.construction.edit.alarm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class AlarmZoneMsgFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the fragment's fields; null once unbind has run.
     */
    private AlarmZoneMsgFragment target;

    /**
     * Kept so unbind can remove their listeners after the fragment fields are nulled.
     */
    private View zoneTypeView;
    private View deviceNameView;
    private View deviceModelView;

    public AlarmZoneMsgFragment_ViewBinding(final AlarmZoneMsgFragment target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted field name if the id is absent from the layout or the view is not
        // an InputMsgItem.
        target.imZoneNumInstallAlarmZoneMsg = Utils.findRequiredViewAsType(source, R.id.imZoneNum_installAlarmZoneMsg, "field 'imZoneNumInstallAlarmZoneMsg'", InputMsgItem.class);
        // Clickable items are found once and then cast, so the same view both fills the field and
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.imZoneType_installAlarmZoneMsg, "field 'imZoneTypeInstallAlarmZoneMsg' and method 'onViewClicked'");
        target.imZoneTypeInstallAlarmZoneMsg = Utils.castView(view, R.id.imZoneType_installAlarmZoneMsg, "field 'imZoneTypeInstallAlarmZoneMsg'", InputMsgItem.class);
        zoneTypeView = view;
        // The debouncing listener ignores a second click that arrives before the first is handled,
        // so one quick double tap starts one fetch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imZoneLocationInstallAlarmZoneMsg = Utils.findRequiredViewAsType(source, R.id.imZoneLocation_installAlarmZoneMsg, "field 'imZoneLocationInstallAlarmZoneMsg'", InputMsgItem.class);
        view = Utils.findRequiredView(source, R.id.imDeviceName_installAlarmZoneMsg, "field 'imDeviceNameInstallAlarmZoneMsg' and method 'onViewClicked'");
        target.imDeviceNameInstallAlarmZoneMsg = Utils.castView(view, R.id.imDeviceName_installAlarmZoneMsg, "field 'imDeviceNameInstallAlarmZoneMsg'", InputMsgItem.class);
        deviceNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imDeviceModel_installAlarmZoneMsg, "field 'imDeviceModelInstallAlarmZoneMsg' and method 'onViewClicked'");
        target.imDeviceModelInstallAlarmZoneMsg = Utils.castView(view, R.id.imDeviceModel_installAlarmZoneMsg, "field 'imDeviceModelInstallAlarmZoneMsg'", InputMsgItem.class);
        deviceModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imDeviceQuantityInstallAlarmZoneMsg = Utils.findRequiredViewAsType(source, R.id.imDeviceQuantity_installAlarmZoneMsg, "field 'imDeviceQuantityInstallAlarmZoneMsg'", InputMsgItem.class);
        target.imRemarkInstallAlarmZoneMsg = Utils.findRequiredViewAsType(source, R.id.imRemark_installAlarmZoneMsg, "field 'imRemarkInstallAlarmZoneMsg'", InputMsgItem.class);
    }

    @Override
    public void unbind() {
        AlarmZoneMsgFragment target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imZoneNumInstallAlarmZoneMsg = null;
        target.imZoneTypeInstallAlarmZoneMsg = null;
        target.imZoneLocationInstallAlarmZoneMsg = null;
        target.imDeviceNameInstallAlarmZoneMsg = null;
        target.imDeviceModelInstallAlarmZoneMsg = null;
        target.imDeviceQuantityInstallAlarmZoneMsg = null;
        target.imRemarkInstallAlarmZoneMsg = null;

        // The listeners capture the fragment, so removing them stops these views from keeping it
        // reachable.
        zoneTypeView.setOnClickListener(null);
        zoneTypeView = null;
        deviceNameView.setOnClickListener(null);
        deviceNameView = null;
        deviceModelView.setOnClickListener(null);
        deviceModelView = null;
    }
}
