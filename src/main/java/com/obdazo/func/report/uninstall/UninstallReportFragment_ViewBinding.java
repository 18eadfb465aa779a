/*
 * Binds and releases the three view fields of UninstallReportFragment: the constructor looks each
 * one up by id in the inflated view, and unbind sets them back to null.
 */
package com.obdazo.func.report.uninstall;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obdazo.R;

public class UninstallReportFragment_ViewBinding implements Unbinder {
  private UninstallReportFragment target;

  public UninstallReportFragment_ViewBinding(UninstallReportFragment target, View source) {
    this.target = target;

    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tvSelectDate, "field 'tvSelectDate'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UninstallReportFragment target = this.target;
    // A second unbind call throws instead of passing silently, and target is nulled first so the
    // binding holds no reference to the fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl = null;
    target.tvSelectDate = null;
    target.vp = null;
  }
}
