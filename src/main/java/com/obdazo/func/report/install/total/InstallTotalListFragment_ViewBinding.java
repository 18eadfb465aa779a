/*
 * Links the fragment's rvReport field to the RecyclerView with id rv_report in the inflated
 * layout, and clears that field on unbind.
 */
package com.obdazo.func.report.install.total;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class InstallTotalListFragment_ViewBinding implements Unbinder {
    private InstallTotalListFragment target;

    public InstallTotalListFragment_ViewBinding(InstallTotalListFragment target, View source) {
        this.target = target;

        target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InstallTotalListFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvReport = null;
    }
}
