/*
 * Connects AddContractServiceFragment's annotated fields to views in the inflated layout and
 * routes taps on tvConfirm to onViewClicked; unbind reverses each of these assignments.
 */
package com.obdazo.func.contract.add.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kunminx.linkage.LinkageRecyclerView;
import com.obdazo.R;

public class AddContractServiceFragment_ViewBinding implements Unbinder {
    private AddContractServiceFragment target;

    private View tvConfirmView;

    @UiThread
    public AddContractServiceFragment_ViewBinding(final AddContractServiceFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, so the layout must
        // contain tvAmount, tvConfirm and linkage.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        // Kept so that unbind can detach the click listener after the fragment's own field has
        // been cleared.
        tvConfirmView = view;
        // DebouncingOnClickListener ignores taps that arrive in quick succession, which limits
        // repeated save requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.linkage = Utils.findRequiredViewAsType(source, R.id.linkage, "field 'linkage'", LinkageRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddContractServiceFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAmount = null;
        target.tvConfirm = null;
        target.linkage = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
