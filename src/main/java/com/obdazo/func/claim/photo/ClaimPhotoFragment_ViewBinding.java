/*
 * Connects the fragment's RecyclerView field to the R.id.rv_claimPhoto view found in the inflated
 * layout; unbind clears it again.
 */
package com.obdazo.func.claim.photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class ClaimPhotoFragment_ViewBinding implements Unbinder {
  private ClaimPhotoFragment target;

  public ClaimPhotoFragment_ViewBinding(ClaimPhotoFragment target, View source) {
    this.target = target;

    target.rvClaimPhoto = Utils.findRequiredViewAsType(source, R.id.rv_claimPhoto, "field 'rvClaimPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClaimPhotoFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClaimPhoto = null;
  }
}
