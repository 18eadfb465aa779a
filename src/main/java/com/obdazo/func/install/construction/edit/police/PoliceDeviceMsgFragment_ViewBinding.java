/*
 * Connects PoliceDeviceMsgFragment to its inflated layout by looking up the five InputMsgItem
 * views by id and storing them in the fragment's fields. Clicks on four of those views are routed
 * to onViewClicked, and the device_status and ownership string arrays are loaded into the
 * fragment. Every lookup throws if the view is missing or is of another type. unbind reverses the
 * work, clearing the fields and the listeners, and may run only once per instance.
 */
package com.obdazo.func.install.construction.edit.police;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class PoliceDeviceMsgFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PoliceDeviceMsgFragment target;

  /**
   * The four clickable views are kept so unbind can detach their listeners; the quantity view has
   * no listener and so needs no field.
   */
  private View viewDeviceName;

  private View viewDeviceModel;

  private View viewDeviceStatus;

  private View viewOwnership;

  @UiThread
  public PoliceDeviceMsgFragment_ViewBinding(final PoliceDeviceMsgFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view is not an InputMsgItem; the description strings name the field in that error.
    view = Utils.findRequiredView(source, R.id.imDeviceName_installPoliceDeviceMsg, "field 'imDeviceNameInstallPoliceDeviceMsg' and method 'onViewClicked'");
    target.imDeviceNameInstallPoliceDeviceMsg = Utils.castView(view, R.id.imDeviceName_installPoliceDeviceMsg, "field 'imDeviceNameInstallPoliceDeviceMsg'", InputMsgItem.class);
    viewDeviceName = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imDeviceModel_installPoliceDeviceMsg, "field 'imDeviceModelInstallPoliceDeviceMsg' and method 'onViewClicked'");
    target.imDeviceModelInstallPoliceDeviceMsg = Utils.castView(view, R.id.imDeviceModel_installPoliceDeviceMsg, "field 'imDeviceModelInstallPoliceDeviceMsg'", InputMsgItem.class);
    viewDeviceModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Quantity is bound without a click listener, since its id is absent from onViewClicked's id
    // list.
    target.imDeviceQuantityInstallPoliceDeviceMsg = Utils.findRequiredViewAsType(source, R.id.imDeviceQuantity_installPoliceDeviceMsg, "field 'imDeviceQuantityInstallPoliceDeviceMsg'", InputMsgItem.class);
    view = Utils.findRequiredView(source, R.id.imDeviceStatus_installPoliceDeviceMsg, "field 'imDeviceStatusInstallPoliceDeviceMsg' and method 'onViewClicked'");
    target.imDeviceStatusInstallPoliceDeviceMsg = Utils.castView(view, R.id.imDeviceStatus_installPoliceDeviceMsg, "field 'imDeviceStatusInstallPoliceDeviceMsg'", InputMsgItem.class);
    viewDeviceStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imOwnership_installPoliceDeviceMsg, "field 'imOwnershipInstallPoliceDeviceMsg' and method 'onViewClicked'");
    target.imOwnershipInstallPoliceDeviceMsg = Utils.castView(view, R.id.imOwnership_installPoliceDeviceMsg, "field 'imOwnershipInstallPoliceDeviceMsg'", InputMsgItem.class);
    viewOwnership = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // The arrays are read through the layout's context, and their order defines the 1-based codes
    // the fragment stores for status and ownership.
    Resources resources = source.getContext().getResources();
    target.deviceStatus = resources.getStringArray(R.array.device_status);
    target.ownership = resources.getStringArray(R.array.ownership);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliceDeviceMsgFragment target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imDeviceNameInstallPoliceDeviceMsg = null;
    target.imDeviceModelInstallPoliceDeviceMsg = null;
    target.imDeviceQuantityInstallPoliceDeviceMsg = null;
    target.imDeviceStatusInstallPoliceDeviceMsg = null;
    target.imOwnershipInstallPoliceDeviceMsg = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the fragment.
    viewDeviceName.setOnClickListener(null);
    viewDeviceName = null;
    viewDeviceModel.setOnClickListener(null);
    viewDeviceModel = null;
    viewDeviceStatus.setOnClickListener(null);
    viewDeviceStatus = null;
    viewOwnership.setOnClickListener(null);
    viewOwnership = null;
  }
}
