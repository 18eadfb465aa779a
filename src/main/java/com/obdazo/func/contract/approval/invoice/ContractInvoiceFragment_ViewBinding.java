/*
 * Binds the list fragment's rv and srl fields to views in the given layout and clears them again
 * on unbind. Each lookup throws if its ID is missing or the view has another type.
 */
package com.obdazo.func.contract.approval.invoice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ContractInvoiceFragment_ViewBinding implements Unbinder {
  private ContractInvoiceFragment target;

  @UiThread
  public ContractInvoiceFragment_ViewBinding(ContractInvoiceFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractInvoiceFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
