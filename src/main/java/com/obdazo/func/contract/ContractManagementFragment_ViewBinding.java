/*
 * ButterKnife binding for ContractManagementFragment: the field rv is filled from the view whose
 * id is lvCategory, a name that differs from the field.
 */
package com.obdazo.func.contract;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

/**
 * Binds rv for ButterKnife; unbind is one-shot.
 */
public class ContractManagementFragment_ViewBinding implements Unbinder {
    private ContractManagementFragment target;

    public ContractManagementFragment_ViewBinding(ContractManagementFragment target, View source) {
        this.target = target;

        // Throws if source has no lvCategory or it is not a RecyclerView.
        target.rv = Utils.findRequiredViewAsType(source, R.id.lvCategory, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ContractManagementFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the field is what lets a second unbind detect it.
        this.target = null;

        target.rv = null;
    }
}
