package com.obdazo.func.contract.approval.single;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ContractLeaseProductFragment_ViewBinding implements Unbinder {
  private ContractLeaseProductFragment target;

  public ContractLeaseProductFragment_ViewBinding(ContractLeaseProductFragment target,
      View source) {
    this.target = target;

    // Fails at bind time if either id is missing from the layout or has another view type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ContractLeaseProductFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
