/*
 * Binds the fragment's rv and srl fields to their views and clears them again on unbind.
 */
package com.obdazo.func.contract.add.promotions;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ContractPromotionsFragment_ViewBinding implements Unbinder {
  private ContractPromotionsFragment target;

  public ContractPromotionsFragment_ViewBinding(ContractPromotionsFragment target, View source) {
    this.target = target;

    // A required binding, so it fails at bind time if the layout has no view with this id or it
    // has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ContractPromotionsFragment target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
