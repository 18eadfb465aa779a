/*
 * Binds the fragment's rvReport field to the view with id rv_report in the given root, and unbind
 * sets it back to null.
 */
package com.obdazo.func.report.repair.undone;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class RepairUndoneListFragment_ViewBinding implements Unbinder {
  private RepairUndoneListFragment target;

  public RepairUndoneListFragment_ViewBinding(RepairUndoneListFragment target, View source) {
    this.target = target;

    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RepairUndoneListFragment target = this.target;
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReport = null;
  }
}
