/*
 * Binds InstallImageMsgFragment's RecyclerView field to its layout on construction and clears it
 * once on unbind, throwing if unbind is called a second time.
 */
package com.obdazo.func.install.apply.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class InstallImageMsgFragment_ViewBinding implements Unbinder {
    private InstallImageMsgFragment target;

    public InstallImageMsgFragment_ViewBinding(InstallImageMsgFragment target, View source) {
        this.target = target;

        // Throws during binding if the layout has no view with this id or if that view is not a
        // RecyclerView.
        target.rvInstallImageMsg = Utils.findRequiredViewAsType(source, R.id.rv_installImageMsg, "field 'rvInstallImageMsg'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InstallImageMsgFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvInstallImageMsg = null;
    }
}
