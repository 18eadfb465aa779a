/*
 * Binds the fragment's single RecyclerView by ID when ButterKnife.bind runs and nulls it again on
 * unbind. It throws if the view is missing or if unbind is called twice.
 */
package com.obdazo.func.claim.msg.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class ClaimPhotoFragment_ViewBinding implements Unbinder {
  private ClaimPhotoFragment target;

  @UiThread
  public ClaimPhotoFragment_ViewBinding(ClaimPhotoFragment target, View source) {
    this.target = target;

    target.rvClaimPhoto = Utils.findRequiredViewAsType(source, R.id.rv_claimPhoto, "field 'rvClaimPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind fails the check above.
    this.target = null;

    target.rvClaimPhoto = null;
  }
}
