/*
 * Connects SiteAddServiceFragment's annotated fields to views found by id in the inflated layout
 * and routes confirm clicks to onViewClicked. unbind reverses this and may run only once. Each
 * lookup is required, so a layout missing one of these ids fails when binding, naming the field.
 */
package com.obdazo.func.contract.site.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SiteAddServiceFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is what makes a second unbind throw.
     */
    private SiteAddServiceFragment target;

    private View tvConfirmView;

    @UiThread
    public SiteAddServiceFragment_ViewBinding(SiteAddServiceFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        // The footer total is the view with id tvAmount in this layout, stored as tvTotalAmount.
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvTotalAmount'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap sends one confirm.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SiteAddServiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.srl = null;
        target.tvTotalAmount = null;
        target.tvConfirm = null;

        // Removing the listener stops the confirm view from holding the fragment after unbinding.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
