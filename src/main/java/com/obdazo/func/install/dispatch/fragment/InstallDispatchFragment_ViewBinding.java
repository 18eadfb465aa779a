/*
 * Binds InstallDispatchFragment's tab strip and pager fields to views found by ID under the
 * inflated root, throwing with the field name if either is missing or has the wrong type. unbind
 * nulls both fields and throws if called a second time.
 */
package com.obdazo.func.install.dispatch.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obdazo.R;

public class InstallDispatchFragment_ViewBinding implements Unbinder {
  private InstallDispatchFragment target;

  public InstallDispatchFragment_ViewBinding(InstallDispatchFragment target, View source) {
    this.target = target;

    target.stlInstallDispatch = Utils.findRequiredViewAsType(source, R.id.stl_installDispatch, "field 'stlInstallDispatch'", SlidingTabLayout.class);
    target.vpInstallDispatch = Utils.findRequiredViewAsType(source, R.id.vp_installDispatch, "field 'vpInstallDispatch'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InstallDispatchFragment target = this.target;
    // target is nulled on the next line, so this check is what rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlInstallDispatch = null;
    target.vpInstallDispatch = null;
  }
}
