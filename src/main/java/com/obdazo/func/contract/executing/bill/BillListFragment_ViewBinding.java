/*
 * Binds BillListFragment's four view fields to views found by id in the inflated layout, failing
 * at once if a required view is missing or of the wrong type.
 */
package com.obdazo.func.contract.executing.bill;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BillListFragment_ViewBinding implements Unbinder {
  private BillListFragment target;

  public BillListFragment_ViewBinding(BillListFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvSelectAmount = Utils.findRequiredViewAsType(source, R.id.tvSelectAmount, "field 'tvSelectAmount'", TextView.class);
    target.tflBillType = Utils.findRequiredViewAsType(source, R.id.tflBillType, "field 'tflBillType'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    BillListFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.tvSelectAmount = null;
    target.tflBillType = null;
  }
}
