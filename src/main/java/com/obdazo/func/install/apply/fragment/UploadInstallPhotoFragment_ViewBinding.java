/*
 * Binds the rv field of UploadInstallPhotoFragment to R.id.rv in the inflated view and clears it
 * again on unbind.
 */
package com.obdazo.func.install.apply.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

/**
 * UploadInstallPhotoFragment_ViewBinding ButterKnife
 *
 */

public class UploadInstallPhotoFragment_ViewBinding implements Unbinder {
    private UploadInstallPhotoFragment target;

    public UploadInstallPhotoFragment_ViewBinding(UploadInstallPhotoFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UploadInstallPhotoFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv = null;
    }
}
