/*
 * Looks up rv_report in the inflated view and assigns it to the fragment's rvReport, failing if
 * the view is missing or is not a RecyclerView. unbind clears the field and may run only once; a
 * second call throws IllegalStateException.
 */
package com.obdazo.func.report.uninstall.total;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class UninstallTotalListFragment_ViewBinding implements Unbinder {
  private UninstallTotalListFragment target;

  public UninstallTotalListFragment_ViewBinding(UninstallTotalListFragment target, View source) {
    this.target = target;

    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UninstallTotalListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReport = null;
  }
}
