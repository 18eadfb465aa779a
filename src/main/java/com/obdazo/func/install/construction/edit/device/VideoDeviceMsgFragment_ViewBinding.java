/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes taps on
 * three of them to its onViewClicked. The constructor looks up each view by id, failing if one is
 * missing or has the wrong type. It keeps the clickable views so their listeners can be removed
 * later, and it loads the ownership string array. unbind reverses this once and rejects a second
 * call.
 */
package com.obdazo.func.install.construction.edit.device;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class VideoDeviceMsgFragment_ViewBinding implements Unbinder {
  private VideoDeviceMsgFragment target;

  /**
   * Kept only so unbind can detach the click listeners; the quantity view has no listener and so
   * needs no field.
   */
  private View viewDeviceName;

  private View viewDeviceModel;

  private View viewOwnership;

  public VideoDeviceMsgFragment_ViewBinding(final VideoDeviceMsgFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imDeviceName_installVideoDeviceMsg, "field 'imDeviceNameInstallVideoDeviceMsg' and method 'onViewClicked'");
    target.imDeviceNameInstallVideoDeviceMsg = Utils.castView(view, R.id.imDeviceName_installVideoDeviceMsg, "field 'imDeviceNameInstallVideoDeviceMsg'", InputMsgItem.class);
    viewDeviceName = view;
    // The debouncing listener ignores repeat taps that arrive before the previous one has been
    // handled, so one tap opens one menu or starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imDeviceModel_installVideoDeviceMsg, "field 'imDeviceModelInstallVideoDeviceMsg' and method 'onViewClicked'");
    target.imDeviceModelInstallVideoDeviceMsg = Utils.castView(view, R.id.imDeviceModel_installVideoDeviceMsg, "field 'imDeviceModelInstallVideoDeviceMsg'", InputMsgItem.class);
    viewDeviceModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Quantity is found and cast in one step because it takes no click listener.
    target.imDeviceQuantityInstallVideoDeviceMsg = Utils.findRequiredViewAsType(source, R.id.imDeviceQuantity_installVideoDeviceMsg, "field 'imDeviceQuantityInstallVideoDeviceMsg'", InputMsgItem.class);
    view = Utils.findRequiredView(source, R.id.imOwnership_installVideoDeviceMsg, "field 'imOwnershipInstallVideoDeviceMsg' and method 'onViewClicked'");
    target.imOwnershipInstallVideoDeviceMsg = Utils.castView(view, R.id.imOwnership_installVideoDeviceMsg, "field 'imOwnershipInstallVideoDeviceMsg'", InputMsgItem.class);
    viewOwnership = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Reads the array from the view's context resources, which gives the ownership menu its
    // choices without a request.
    target.ownership = res.getStringArray(R.array.ownership);
  }

  @Override
  public void unbind() {
    VideoDeviceMsgFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imDeviceNameInstallVideoDeviceMsg = null;
    target.imDeviceModelInstallVideoDeviceMsg = null;
    target.imDeviceQuantityInstallVideoDeviceMsg = null;
    target.imOwnershipInstallVideoDeviceMsg = null;

    // Removing the listeners keeps a late tap from reaching a fragment whose fields are now null.
    viewDeviceName.setOnClickListener(null);
    viewDeviceName = null;
    viewDeviceModel.setOnClickListener(null);
    viewDeviceModel = null;
    viewOwnership.setOnClickListener(null);
    viewOwnership = null;
  }
}
