/*
 * Connects the fragment's RecyclerView field to the inflated layout and clears it again on unbind;
 * findRequiredViewAsType throws if the id is absent or the view has another type.
 */
package com.obdazo.func.report.police.person;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class PersonReportListFragment_ViewBinding implements Unbinder {
  private PersonReportListFragment target;

  public PersonReportListFragment_ViewBinding(PersonReportListFragment target, View source) {
    this.target = target;

    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonReportListFragment target = this.target;
    // Unbinding twice throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReport = null;
  }
}
