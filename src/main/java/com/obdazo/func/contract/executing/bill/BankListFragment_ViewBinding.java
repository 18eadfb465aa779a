/*
 * Connects the fragment's rv and srl fields to the views with those ids in the inflated layout,
 * and fails if either view is missing. unbind sets both fields to null and clears the stored
 * target. A second unbind therefore throws IllegalStateException.
 */
package com.obdazo.func.contract.executing.bill;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BankListFragment_ViewBinding implements Unbinder {
  private BankListFragment target;

  public BankListFragment_ViewBinding(BankListFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BankListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
