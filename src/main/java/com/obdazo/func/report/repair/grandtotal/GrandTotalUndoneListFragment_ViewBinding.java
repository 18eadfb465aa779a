/*
 * Connects a GrandTotalUndoneListFragment to its layout by looking up R.id.rv_report in the
 * inflated view and storing it in rvReport, failing when that view is absent or not a
 * RecyclerView.
 */
package com.obdazo.func.report.repair.grandtotal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class GrandTotalUndoneListFragment_ViewBinding implements Unbinder {
  private GrandTotalUndoneListFragment target;

  public GrandTotalUndoneListFragment_ViewBinding(GrandTotalUndoneListFragment target,
      View source) {
    this.target = target;

    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GrandTotalUndoneListFragment target = this.target;
    // Because target is cleared on the first call, unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReport = null;
  }
}
