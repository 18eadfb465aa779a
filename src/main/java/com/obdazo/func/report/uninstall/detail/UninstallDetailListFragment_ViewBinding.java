/*
 * Binds rvReport of UninstallDetailListFragment by its id in the inflated view and clears it again
 * in unbind; calling unbind a second time throws IllegalStateException.
 */
package com.obdazo.func.report.uninstall.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class UninstallDetailListFragment_ViewBinding implements Unbinder {
  private UninstallDetailListFragment target;

  public UninstallDetailListFragment_ViewBinding(UninstallDetailListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout lacks rv_report or if that view is
    // not a RecyclerView.
    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UninstallDetailListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReport = null;
  }
}
