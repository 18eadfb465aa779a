/*
 * Connects the detail fragment's six InputMsgItem fields to views in the inflated layout, and
 * clears those fields again later. The constructor runs when ButterKnife.bind is called on the
 * fragment's view, and it looks up each view by id and casts it. unbind nulls the same fields, so
 * the fragment holds no views after its view is destroyed.
 */
package com.obdazo.func.data.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class CustomerVideoAreaDetailFragment_ViewBinding implements Unbinder {
  private CustomerVideoAreaDetailFragment target;

  public CustomerVideoAreaDetailFragment_ViewBinding(CustomerVideoAreaDetailFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the layout or if the view is not an InputMsgItem; the
    // quoted field name goes into that error message.
    target.imZoneNumInstallVideoZoneMsg = Utils.findRequiredViewAsType(source, R.id.imZoneNum_installVideoZoneMsg, "field 'imZoneNumInstallVideoZoneMsg'", InputMsgItem.class);
    target.imInstallPositionInstallVideoZoneMsg = Utils.findRequiredViewAsType(source, R.id.imInstallPosition_installVideoZoneMsg, "field 'imInstallPositionInstallVideoZoneMsg'", InputMsgItem.class);
    target.imMonitoringAreaInstallVideoZoneMsg = Utils.findRequiredViewAsType(source, R.id.imMonitoringArea_installVideoZoneMsg, "field 'imMonitoringAreaInstallVideoZoneMsg'", InputMsgItem.class);
    target.imDeviceNameInstallVideoZoneMsg = Utils.findRequiredViewAsType(source, R.id.imDeviceName_installVideoZoneMsg, "field 'imDeviceNameInstallVideoZoneMsg'", InputMsgItem.class);
    target.imDeviceModelInstallVideoZoneMsg = Utils.findRequiredViewAsType(source, R.id.imDeviceModel_installVideoZoneMsg, "field 'imDeviceModelInstallVideoZoneMsg'", InputMsgItem.class);
    target.imRemarkInstallVideoZoneMsg = Utils.findRequiredViewAsType(source, R.id.imRemark_installVideoZoneMsg, "field 'imRemarkInstallVideoZoneMsg'", InputMsgItem.class);
  }

  @Override
  public void unbind() {
    CustomerVideoAreaDetailFragment target = this.target;
    // A second call to unbind fails here rather than passing silently, because the first call
    // clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled in the same order it was bound above, which keeps the six lookups and
    // the six clears matched.
    target.imZoneNumInstallVideoZoneMsg = null;
    target.imInstallPositionInstallVideoZoneMsg = null;
    target.imMonitoringAreaInstallVideoZoneMsg = null;
    target.imDeviceNameInstallVideoZoneMsg = null;
    target.imDeviceModelInstallVideoZoneMsg = null;
    target.imRemarkInstallVideoZoneMsg = null;
  }
}
