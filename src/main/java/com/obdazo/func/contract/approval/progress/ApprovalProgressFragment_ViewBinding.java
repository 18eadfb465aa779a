/*
 * Finds the fragment's list and refresh layout by id and type and assigns them to its fields, then
 * clears both fields on unbind.
 */
package com.obdazo.func.contract.approval.progress;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ApprovalProgressFragment_ViewBinding implements Unbinder {
  private ApprovalProgressFragment target;

  public ApprovalProgressFragment_ViewBinding(ApprovalProgressFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApprovalProgressFragment target = this.target;
    // Unbinding works only once: target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
