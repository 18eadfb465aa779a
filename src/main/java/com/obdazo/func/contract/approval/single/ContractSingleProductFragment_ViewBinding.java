/*
 * Binds the fragment's rv and srl fields to views found by id in its layout, and nulls them on
 * unbind. The constructor throws if either view is missing or has the wrong type.
 */
package com.obdazo.func.contract.approval.single;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ContractSingleProductFragment_ViewBinding implements Unbinder {
  private ContractSingleProductFragment target;

  public ContractSingleProductFragment_ViewBinding(ContractSingleProductFragment target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ContractSingleProductFragment target = this.target;
    // A second unbind throws instead of nulling the fields of an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
