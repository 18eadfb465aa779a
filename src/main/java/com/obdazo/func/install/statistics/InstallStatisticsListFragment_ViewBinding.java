/*
 * Looks up the list and refresh-layout views by id in the inflated fragment view, assigns them to
 * the fragment's fields, and sets both fields back to null on unbind.
 */
package com.obdazo.func.install.statistics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InstallStatisticsListFragment_ViewBinding implements Unbinder {
  private InstallStatisticsListFragment target;

  public InstallStatisticsListFragment_ViewBinding(InstallStatisticsListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.rvInstallList = Utils.findRequiredViewAsType(source, R.id.rv_installList, "field 'rvInstallList'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InstallStatisticsListFragment target = this.target;
    // Because target is cleared by the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInstallList = null;
    target.srl = null;
  }
}
