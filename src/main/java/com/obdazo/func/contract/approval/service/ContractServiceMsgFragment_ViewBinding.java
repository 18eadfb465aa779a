/*
 * Binds the fragment's rv and srl fields to views looked up by id in the inflated layout, and
 * clears them on unbind. The constructor throws if a required view is missing or has the wrong
 * type.
 */
package com.obdazo.func.contract.approval.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ContractServiceMsgFragment_ViewBinding implements Unbinder {
  private ContractServiceMsgFragment target;

  public ContractServiceMsgFragment_ViewBinding(ContractServiceMsgFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ContractServiceMsgFragment target = this.target;
    // A second unbind throws instead of quietly nulling the fields of a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
