/*
 * Connects InstallFragment's rvInstall field to the view with id rv_install and clears it on
 * unbind. The constructor throws if that view is missing, and unbind throws if called a second
 * time.
 */
package com.obdazo.func.install;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class InstallFragment_ViewBinding implements Unbinder {
    private InstallFragment target;

    public InstallFragment_ViewBinding(InstallFragment target, View source) {
        this.target = target;

        target.rvInstall = Utils.findRequiredViewAsType(source, R.id.rv_install, "field 'rvInstall'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InstallFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvInstall = null;
    }
}
