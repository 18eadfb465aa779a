/*
 * Binds the fragment's one RecyclerView by ID when ButterKnife.bind runs and nulls it on unbind. A
 * missing view or a second unbind throws.
 */
package com.obdazo.func.claim.msg.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class ClaimReviewRecordFragment_ViewBinding implements Unbinder {
  private ClaimReviewRecordFragment target;

  @UiThread
  public ClaimReviewRecordFragment_ViewBinding(ClaimReviewRecordFragment target, View source) {
    this.target = target;

    // The layout must contain this ID holding a RecyclerView, or binding fails with the field
    // named in the message.
    target.rvClaimReviewRecord = Utils.findRequiredViewAsType(source, R.id.rv_claimReviewRecord, "field 'rvClaimReviewRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimReviewRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClaimReviewRecord = null;
  }
}
