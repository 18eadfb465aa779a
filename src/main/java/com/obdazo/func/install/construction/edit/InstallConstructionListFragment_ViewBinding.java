/*
 * Connects the fragment's rvInstallList field to its view in the inflated layout, and clears it
 * again on unbind.
 */
package com.obdazo.func.install.construction.edit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class InstallConstructionListFragment_ViewBinding implements Unbinder {
    private InstallConstructionListFragment target;

    public InstallConstructionListFragment_ViewBinding(InstallConstructionListFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or that view is not a RecyclerView.
        target.rvInstallList = Utils.findRequiredViewAsType(source, R.id.rv_installList, "field 'rvInstallList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InstallConstructionListFragment target = this.target;
        // unbind works once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvInstallList = null;
    }
}
