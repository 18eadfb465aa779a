/*
 * Binds the fragment's rvInstallList to the RecyclerView with id rv_installList, and clears that
 * field again on unbind.
 */
package com.obdazo.func.install.apply.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class InstallApplicationHistoryFragment_ViewBinding implements Unbinder {
  private InstallApplicationHistoryFragment target;

  public InstallApplicationHistoryFragment_ViewBinding(InstallApplicationHistoryFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id of type RecyclerView.
    target.rvInstallList = Utils.findRequiredViewAsType(source, R.id.rv_installList, "field 'rvInstallList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallApplicationHistoryFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInstallList = null;
  }
}
