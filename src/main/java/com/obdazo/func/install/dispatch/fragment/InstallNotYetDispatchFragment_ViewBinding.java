/*
 * Finds the RecyclerView, tag layout and refresh layout of InstallNotYetDispatchFragment by id and
 * puts them into its fields, then clears those fields again on unbind.
 */
package com.obdazo.func.install.dispatch.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class InstallNotYetDispatchFragment_ViewBinding implements Unbinder {
  private InstallNotYetDispatchFragment target;

  public InstallNotYetDispatchFragment_ViewBinding(InstallNotYetDispatchFragment target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // has a different type, so a layout change fails here at bind time.
    target.rvInstallList = Utils.findRequiredViewAsType(source, R.id.rv_installList, "field 'rvInstallList'", RecyclerView.class);
    target.flDispatch = Utils.findRequiredViewAsType(source, R.id.fl_dispatch, "field 'flDispatch'", TagFlowLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InstallNotYetDispatchFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment keeps no destroyed views after onDestroyView.
    target.rvInstallList = null;
    target.flDispatch = null;
    target.srl = null;
  }
}
