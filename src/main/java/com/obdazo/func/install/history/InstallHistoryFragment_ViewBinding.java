/*
 * Finds the RecyclerView and SmartRefreshLayout in the inflated fragment view and assigns them to
 * the fragment's fields. The lookup throws, naming the field, if either id is missing or has
 * another type. unbind clears both fields and may be called only once.
 */
package com.obdazo.func.install.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InstallHistoryFragment_ViewBinding implements Unbinder {
  private InstallHistoryFragment target;

  @UiThread
  public InstallHistoryFragment_ViewBinding(InstallHistoryFragment target, View source) {
    this.target = target;

    target.rvInstallList = Utils.findRequiredViewAsType(source, R.id.rv_installList, "field 'rvInstallList'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallHistoryFragment target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInstallList = null;
    target.srl = null;
  }
}
