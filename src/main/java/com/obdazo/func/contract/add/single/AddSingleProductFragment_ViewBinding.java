/*
 * Binds AddSingleProductFragment's three view fields from its layout by id and routes tvConfirm
 * clicks to onViewClicked. The constructor fills the fields and sets the click listener; unbind
 * clears the fields and the listener and may run only once, since a second call throws.
 */
package com.obdazo.func.contract.add.single;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kunminx.linkage.LinkageRecyclerView;
import com.obdazo.R;

public class AddSingleProductFragment_ViewBinding implements Unbinder {
    private AddSingleProductFragment target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View tvConfirmView;

    public AddSingleProductFragment_ViewBinding(final AddSingleProductFragment target, View source) {
        this.target = target;

        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        // The debouncing listener ignores further clicks arriving before the first one is handled,
        // so a quick double tap saves once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.linkage = Utils.findRequiredViewAsType(source, R.id.linkage, "field 'linkage'", LinkageRecyclerView.class);
    }

    @Override
    public void unbind() {
        final AddSingleProductFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAmount = null;
        target.tvConfirm = null;
        target.linkage = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
