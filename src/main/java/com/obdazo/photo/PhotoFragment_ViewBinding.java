package com.obdazo.photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

/**
 * Binds the photo grid of PhotoFragment from the inflated view, and clears it on unbind.
 */
public class PhotoFragment_ViewBinding implements Unbinder {
  private PhotoFragment target;

  public PhotoFragment_ViewBinding(PhotoFragment target, View source) {
    this.target = target;

    // Throws at bind time if the inflated view has no rv_photo or it is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhotoFragment target = this.target;
    // A second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view field, so any later unbind sees null and throws.
    this.target = null;

    target.rv = null;
  }
}
