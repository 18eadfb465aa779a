/*
 * Connects the fragment's rvReport field to the R.id.rv_report view of the inflated layout, and
 * clears that field again on unbind.
 */
package com.obdazo.func.report.police.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class DetailReportListFragment_ViewBinding implements Unbinder {
  private DetailReportListFragment target;

  public DetailReportListFragment_ViewBinding(DetailReportListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no such view or it is not a RecyclerView, so the failure shows at
    // bind time.
    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailReportListFragment target = this.target;
    // Once cleared, a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReport = null;
  }
}
