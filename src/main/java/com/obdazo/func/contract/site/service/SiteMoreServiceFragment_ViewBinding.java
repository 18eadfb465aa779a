/*
 * Connects SiteMoreServiceFragment's annotated fields to views found by id in the inflated layout
 * and routes confirm clicks to onViewClicked. unbind clears them once. Every lookup is required,
 * so a layout missing one of these ids fails when binding, naming the field.
 */
package com.obdazo.func.contract.site.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kunminx.linkage.LinkageRecyclerView;
import com.obdazo.R;

public class SiteMoreServiceFragment_ViewBinding implements Unbinder {
    private SiteMoreServiceFragment target;

    private View tvConfirmView;

    @UiThread
    public SiteMoreServiceFragment_ViewBinding(SiteMoreServiceFragment target, View source) {
        this.target = target;

        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        // A second click arriving before the first has been handled is dropped, so one tap saves
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The linked list is bound after the click wiring; all lookups finish before the fragment
        // uses any field.
        target.linkage = Utils.findRequiredViewAsType(source, R.id.linkage, "field 'linkage'", LinkageRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SiteMoreServiceFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAmount = null;
        target.tvConfirm = null;
        target.linkage = null;

        // Removing the listener releases the fragment from the confirm view.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
