/*
 * Binds the photo grid field of UploadChargePhotoFragment to its view on construction and clears
 * it again on unbind. One binding instance serves exactly one bind and one unbind.
 */
package com.obdazo.func.charge.add.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

/**
 * Binds the photo grid of UploadChargePhotoFragment and clears it on unbind.
 */
public class UploadChargePhotoFragment_ViewBinding implements Unbinder {
  private UploadChargePhotoFragment target;

  @UiThread
  public UploadChargePhotoFragment_ViewBinding(UploadChargePhotoFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView, so a layout
    // change fails at bind time.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadChargePhotoFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
