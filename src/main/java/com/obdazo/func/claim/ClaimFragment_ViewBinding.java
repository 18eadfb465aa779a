/*
 * Binds ClaimFragment's rvClaim to the rv_claim view in the inflated layout and nulls it again on
 * unbind. A missing or wrongly typed view fails at bind time, and a second unbind throws because
 * target is cleared on the first.
 */
package com.obdazo.func.claim;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class ClaimFragment_ViewBinding implements Unbinder {

  private ClaimFragment target;

  public ClaimFragment_ViewBinding(ClaimFragment target, View source) {
    this.target = target;

    target.rvClaim = Utils.findRequiredViewAsType(source, R.id.rv_claim, "field 'rvClaim'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClaimFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClaim = null;
  }
}
