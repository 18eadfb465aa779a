/*
 * Connects CustomerAlarmAreaDetailFragment's seven InputMsgItem fields to views in an inflated
 * layout and disconnects them again. The constructor looks up each view by id and stores it on the
 * target. unbind releases the target and nulls the same fields, and it can succeed once only.
 */
package com.obdazo.func.data.alarm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class CustomerAlarmAreaDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also serves as the flag that shows whether the
   * binding was already cleared.
   */
  private CustomerAlarmAreaDetailFragment target;

  public CustomerAlarmAreaDetailFragment_ViewBinding(CustomerAlarmAreaDetailFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an InputMsgItem; the
    // quoted field name goes into that error message.
    target.imZoneNumInstallAlarmZoneMsg = Utils.findRequiredViewAsType(source, R.id.imZoneNum_installAlarmZoneMsg, "field 'imZoneNumInstallAlarmZoneMsg'", InputMsgItem.class);
    target.imZoneTypeInstallAlarmZoneMsg = Utils.findRequiredViewAsType(source, R.id.imZoneType_installAlarmZoneMsg, "field 'imZoneTypeInstallAlarmZoneMsg'", InputMsgItem.class);
    target.imZoneLocationInstallAlarmZoneMsg = Utils.findRequiredViewAsType(source, R.id.imZoneLocation_installAlarmZoneMsg, "field 'imZoneLocationInstallAlarmZoneMsg'", InputMsgItem.class);
    target.imDeviceNameInstallAlarmZoneMsg = Utils.findRequiredViewAsType(source, R.id.imDeviceName_installAlarmZoneMsg, "field 'imDeviceNameInstallAlarmZoneMsg'", InputMsgItem.class);
    target.imDeviceModelInstallAlarmZoneMsg = Utils.findRequiredViewAsType(source, R.id.imDeviceModel_installAlarmZoneMsg, "field 'imDeviceModelInstallAlarmZoneMsg'", InputMsgItem.class);
    target.imDeviceQuantityInstallAlarmZoneMsg = Utils.findRequiredViewAsType(source, R.id.imDeviceQuantity_installAlarmZoneMsg, "field 'imDeviceQuantityInstallAlarmZoneMsg'", InputMsgItem.class);
    target.imRemarkInstallAlarmZoneMsg = Utils.findRequiredViewAsType(source, R.id.imRemark_installAlarmZoneMsg, "field 'imRemarkInstallAlarmZoneMsg'", InputMsgItem.class);
  }

  @Override
  public void unbind() {
    CustomerAlarmAreaDetailFragment target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call sees the binding as already gone.
    this.target = null;

    target.imZoneNumInstallAlarmZoneMsg = null;
    target.imZoneTypeInstallAlarmZoneMsg = null;
    target.imZoneLocationInstallAlarmZoneMsg = null;
    target.imDeviceNameInstallAlarmZoneMsg = null;
    target.imDeviceModelInstallAlarmZoneMsg = null;
    target.imDeviceQuantityInstallAlarmZoneMsg = null;
    target.imRemarkInstallAlarmZoneMsg = null;
  }
}
