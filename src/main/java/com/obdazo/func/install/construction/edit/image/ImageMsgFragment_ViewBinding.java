/*
 * ButterKnife binder that assigns ImageMsgFragment's grid RecyclerView from the inflated layout
 * and clears it again on unbind.
 */
package com.obdazo.func.install.construction.edit.image;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

/**
 * ImageMsgFragment_ViewBinding ButterKnife
 *
 */

public class ImageMsgFragment_ViewBinding implements Unbinder {
    private ImageMsgFragment target;

    public ImageMsgFragment_ViewBinding(ImageMsgFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks R.id.rv_installImageMsg or that view is not a RecyclerView.
        target.rvInstallImageMsg = Utils.findRequiredViewAsType(source, R.id.rv_installImageMsg, "field 'rvInstallImageMsg'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ImageMsgFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind call throw instead of clearing the field
        // twice.
        this.target = null;

        target.rvInstallImageMsg = null;
    }
}
