/*
 * Connects InstallStatisticsFilterFragment's layout to its fields and click handler. The
 * constructor finds each date item in the inflated view, stores it on the fragment and forwards
 * its clicks to onViewClicked. unbind reverses all of it.
 */
package com.obdazo.func.install.statistics;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class InstallStatisticsFilterFragment_ViewBinding implements Unbinder {
  private InstallStatisticsFilterFragment target;

  /**
   * Held separately from the fragment fields so unbind can still remove the listeners after
   * clearing those fields.
   */
  private View viewStartDate;

  private View viewEndDate;

  public InstallStatisticsFilterFragment_ViewBinding(
      final InstallStatisticsFilterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and its message names the
    // field and the method.
    view =
        Utils.findRequiredView(
            source, R.id.imiStartDate_installFilter, "field 'imiStartDateInstallFilter' and method 'onViewClicked'");
    target.imiStartDateInstallFilter = Utils.castView(view,
        R.id.imiStartDate_installFilter, "field 'imiStartDateInstallFilter'", InputMsgItem.class);
    viewStartDate = view;
    // The debouncing listener drops rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view =
        Utils.findRequiredView(
            source, R.id.imiEndDate_installFilter, "field 'imiEndDateInstallFilter' and method 'onViewClicked'");
    target.imiEndDateInstallFilter = Utils.castView(view,
        R.id.imiEndDate_installFilter, "field 'imiEndDateInstallFilter'", InputMsgItem.class);
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InstallStatisticsFilterFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imiStartDateInstallFilter = null;
    target.imiEndDateInstallFilter = null;

    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
  }
}
