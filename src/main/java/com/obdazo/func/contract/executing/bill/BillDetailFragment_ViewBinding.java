/*
 * Connects the fragment's tvBillAmount and rv fields to the views with those ids, and fails if
 * either view is missing. unbind sets both fields to null and clears the stored target. A second
 * unbind therefore throws IllegalStateException.
 */
package com.obdazo.func.contract.executing.bill;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class BillDetailFragment_ViewBinding implements Unbinder {
  private BillDetailFragment target;

  public BillDetailFragment_ViewBinding(BillDetailFragment target, View source) {
    this.target = target;

    target.tvBillAmount = Utils.findRequiredViewAsType(source, R.id.tvBillAmount, "field 'tvBillAmount'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BillDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillAmount = null;
    target.rv = null;
  }
}
