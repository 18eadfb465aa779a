/*
 * ButterKnife view binding for ClaimUploadPhotoFragment: the constructor writes the looked-up view
 * into the fragment's field, and unbind nulls that field, which it can do only once.
 */
package com.obdazo.func.claim.photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

/**
 * Binds the fragment's photo grid from the inflated view, and clears it on unbind.
 */
public class ClaimUploadPhotoFragment_ViewBinding implements Unbinder {
  private ClaimUploadPhotoFragment target;

  public ClaimUploadPhotoFragment_ViewBinding(ClaimUploadPhotoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no rv_claimUploadPhoto or it is not a
    // RecyclerView, so the inflated layout must contain it.
    target.rvClaimUploadPhoto = Utils.findRequiredViewAsType(source, R.id.rv_claimUploadPhoto, "field 'rvClaimUploadPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClaimUploadPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any second unbind hit the exception above.
    this.target = null;

    target.rvClaimUploadPhoto = null;
  }
}
