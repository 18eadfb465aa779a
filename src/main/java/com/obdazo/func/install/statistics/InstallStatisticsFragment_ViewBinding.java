/*
 * Wires InstallStatisticsFragment's drawer frame, drawer layout and grid from the inflated layout
 * into its fields, and unbind clears them again.
 */
package com.obdazo.func.install.statistics;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class InstallStatisticsFragment_ViewBinding implements Unbinder {
  private InstallStatisticsFragment target;

  public InstallStatisticsFragment_ViewBinding(InstallStatisticsFragment target,
      View source) {
    this.target = target;

    // Each lookup fails when its id is missing or the view has a different type, and the message
    // names the field.
    target.frameDrawerInstall = Utils.findRequiredViewAsType(source,
        R.id.frameDrawer_install, "field 'frameDrawerInstall'", FrameLayout.class);
    target.drawerlayoutInstall = Utils.findRequiredViewAsType(source,
        R.id.drawerlayout_install, "field 'drawerlayoutInstall'", DrawerLayout.class);
    target.rvInstallStatistics = Utils.findRequiredViewAsType(source,
        R.id.rv_installStatistics, "field 'rvInstallStatistics'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallStatisticsFragment target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameDrawerInstall = null;
    target.drawerlayoutInstall = null;
    target.rvInstallStatistics = null;
  }
}
