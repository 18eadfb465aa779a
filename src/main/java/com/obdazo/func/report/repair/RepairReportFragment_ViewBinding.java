/*
 * Binds the tab strip, date label and pager fields of the repair report fragment to views in its
 * inflated layout, and nulls them on unbind. Each lookup throws if the id is absent or the view
 * has a different type.
 */
package com.obdazo.func.report.repair;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obdazo.R;

public class RepairReportFragment_ViewBinding implements Unbinder {
  private RepairReportFragment target;

  public RepairReportFragment_ViewBinding(RepairReportFragment target, View source) {
    this.target = target;

    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tvSelectDate, "field 'tvSelectDate'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RepairReportFragment target = this.target;
    // Unbinding twice throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released once the fragment's view is gone.
    target.stl = null;
    target.tvSelectDate = null;
    target.vp = null;
  }
}
