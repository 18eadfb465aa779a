/*
 * Binds and releases the fragment's RecyclerView field: the constructor looks up the view with id
 * rv_report in the given root, and unbind sets the field back to null.
 */
package com.obdazo.func.report.repair.total;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class RepairTotalListFragment_ViewBinding implements Unbinder {
    private RepairTotalListFragment target;

    public RepairTotalListFragment_ViewBinding(RepairTotalListFragment target, View source) {
        this.target = target;

        target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RepairTotalListFragment target = this.target;
        // A second unbind throws instead of passing silently, because the first one already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvReport = null;
    }
}
