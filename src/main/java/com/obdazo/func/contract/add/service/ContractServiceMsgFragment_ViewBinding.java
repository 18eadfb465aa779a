/*
 * Binds a ContractServiceMsgFragment's list and refresh-layout fields to views found in the source
 * view, and nulls them again on unbind. The constructor must run first, and each binding can be
 * unbound only once.
 */
package com.obdazo.func.contract.add.service;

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
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
