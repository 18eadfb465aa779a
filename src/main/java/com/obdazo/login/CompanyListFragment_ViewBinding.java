/*
 * Binds CompanyListFragment's rvCompany field to the R.id.rvCompany RecyclerView in the inflated
 * layout. It throws if that view is missing or of another type, and nulls the field on unbind.
 */
package com.obdazo.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class CompanyListFragment_ViewBinding implements Unbinder {
  private CompanyListFragment target;

  @UiThread
  public CompanyListFragment_ViewBinding(CompanyListFragment target, View source) {
    this.target = target;

    target.rvCompany = Utils.findRequiredViewAsType(source, R.id.rvCompany, "field 'rvCompany'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyListFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCompany = null;
  }
}
