/*
 * Binds the fragment's required RecyclerView from the inflated root when constructed and releases
 * it in unbind; target is cleared before the field, so a second unbind throws.
 */
package com.obdazo.func.install.construction.edit.image;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

/**
 * UploadImageFragment_ViewBinding ButterKnife
 *
 */

public class UploadImageFragment_ViewBinding implements Unbinder {
    private UploadImageFragment target;

    public UploadImageFragment_ViewBinding(UploadImageFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UploadImageFragment target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly instead of doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv = null;
    }
}
