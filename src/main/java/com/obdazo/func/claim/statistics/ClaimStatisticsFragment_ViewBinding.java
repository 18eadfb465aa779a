/*
 * Looks up the statistics fragment's drawer frame, drawer layout and grid list by id with their
 * expected types and assigns them to its fields. Each lookup throws if the id is missing or the
 * view has a different type. unbind nulls those three fields, which lets onEvent ignore events
 * once the view is gone, and a second call to unbind throws.
 */
package com.obdazo.func.claim.statistics;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class ClaimStatisticsFragment_ViewBinding implements Unbinder {
    private ClaimStatisticsFragment target;

    @UiThread
    public ClaimStatisticsFragment_ViewBinding(ClaimStatisticsFragment target, View source) {
        this.target = target;

        target.frameDrawerInstall = Utils.findRequiredViewAsType(source, R.id.frameDrawer_install, "field 'frameDrawerInstall'", FrameLayout.class);
        target.drawerlayoutInstall = Utils.findRequiredViewAsType(source, R.id.drawerlayout_install, "field 'drawerlayoutInstall'", DrawerLayout.class);
        target.rvInstallStatistics = Utils.findRequiredViewAsType(source, R.id.rv_installStatistics, "field 'rvInstallStatistics'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClaimStatisticsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameDrawerInstall = null;
        target.drawerlayoutInstall = null;
        target.rvInstallStatistics = null;


    }
}
