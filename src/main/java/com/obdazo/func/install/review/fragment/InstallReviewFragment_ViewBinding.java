/*
 * Binds InstallReviewFragment's single RecyclerView field to rv_installList in the given root
 * view, and clears it again in unbind, which may run only once.
 */
package com.obdazo.func.install.review.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class InstallReviewFragment_ViewBinding implements Unbinder {
    private InstallReviewFragment target;

    public InstallReviewFragment_ViewBinding(InstallReviewFragment target, View source) {
        this.target = target;

        target.rvInstallList = Utils.findRequiredViewAsType(source, R.id.rv_installList, "field 'rvInstallList'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        InstallReviewFragment target = this.target;
        // A null target marks a binding already cleared, so a repeat unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvInstallList = null;
    }
}
