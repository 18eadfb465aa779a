/*
 * Binds CustomerDeviceDescFragment's three InputMsgItem fields to an inflated layout and clears
 * them on unbind. Each lookup throws if its id is missing or has another view type, and a second
 * unbind throws IllegalStateException.
 */
package com.obdazo.func.data.desc;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class CustomerDeviceDescFragment_ViewBinding implements Unbinder {
  private CustomerDeviceDescFragment target;

  public CustomerDeviceDescFragment_ViewBinding(CustomerDeviceDescFragment target, View source) {
    this.target = target;

    target.imHostModel = Utils.findRequiredViewAsType(source, R.id.imHostModel, "field 'imHostModel'", InputMsgItem.class);
    target.imHostLocation = Utils.findRequiredViewAsType(source, R.id.imHostLocation, "field 'imHostLocation'", InputMsgItem.class);
    target.imPowerLocation = Utils.findRequiredViewAsType(source, R.id.imPowerLocation, "field 'imPowerLocation'", InputMsgItem.class);
  }

  @Override
  public void unbind() {
    CustomerDeviceDescFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so afterwards the binding keeps no reference to the fragment.
    this.target = null;

    target.imHostModel = null;
    target.imHostLocation = null;
    target.imPowerLocation = null;
  }
}
