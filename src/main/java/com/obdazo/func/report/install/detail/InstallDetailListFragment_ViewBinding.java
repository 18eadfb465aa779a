/*
 * Points InstallDetailListFragment's rvReport field at the rv_report view in the inflated root,
 * throwing if that view is missing or not a RecyclerView, and nulls the field on unbind.
 */
package com.obdazo.func.report.install.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class InstallDetailListFragment_ViewBinding implements Unbinder {
    private InstallDetailListFragment target;

    public InstallDetailListFragment_ViewBinding(InstallDetailListFragment target, View source) {
        this.target = target;

        target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InstallDetailListFragment target = this.target;
        // The first unbind cleared target, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvReport = null;
    }
}
