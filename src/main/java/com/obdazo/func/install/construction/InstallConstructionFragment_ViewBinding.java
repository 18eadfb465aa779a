/*
 * Binds the fragment's RecyclerView field to the required rv_installList view in the inflated
 * layout and clears it again on unbind.
 */
package com.obdazo.func.install.construction;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class InstallConstructionFragment_ViewBinding implements Unbinder {
  private InstallConstructionFragment target;

  public InstallConstructionFragment_ViewBinding(InstallConstructionFragment target, View source) {
    this.target = target;

    target.rvInstallList = Utils.findRequiredViewAsType(source, R.id.rv_installList, "field 'rvInstallList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallConstructionFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInstallList = null;
  }
}
