/*
 * Finds the RecyclerView and refresh layout of InstallWaitDispatchFragment by id and puts them
 * into its fields, then clears them on unbind.
 */
package com.obdazo.func.install.dispatch.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InstallWaitDispatchFragment_ViewBinding implements Unbinder {
  private InstallWaitDispatchFragment target;

  public InstallWaitDispatchFragment_ViewBinding(InstallWaitDispatchFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or has the
    // wrong view type.
    target.rvInstallList = Utils.findRequiredViewAsType(source, R.id.rv_installList, "field 'rvInstallList'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InstallWaitDispatchFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment does not hold on to views after onDestroyView.
    target.rvInstallList = null;
    target.srl = null;
  }
}
