/*
 * Connects InvoiceManagementFragment's tab strip and pager fields to views in the inflated layout.
 * It clears them again when unbind is called from onDestroyView.
 */
package com.obdazo.func.invoice;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obdazo.R;

public class InvoiceManagementFragment_ViewBinding implements Unbinder {
  private InvoiceManagementFragment target;

  public InvoiceManagementFragment_ViewBinding(InvoiceManagementFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. A layout
    // without stl or vp therefore fails at bind time.
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InvoiceManagementFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl = null;
    target.vp = null;
  }
}
