/*
 * Connects the fragment's annotated fields and click handler to a view tree and later releases
 * them. The constructor looks up each row by id, assigns it to the fragment, and attaches a
 * debounced listener to the five picker rows that forwards clicks to onViewClicked. It also loads
 * the two menu string arrays. unbind clears the fragment's row fields, detaches the listeners and
 * drops the fragment, and may run only once.
 */
package com.obdazo.func.contract.site.service;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class EditSiteServiceFragment_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null target marks the binding as already released.
     */
    private EditSiteServiceFragment target;

    /**
     * Clickable rows kept so unbind can remove their listeners; rows without click handling are
     * not kept.
     */
    private View openingTimeView;
    private View deadlineView;
    private View openStateView;

    private View serviceValidityPeriodView;

    private View payStateView;

    public EditSiteServiceFragment_ViewBinding(final EditSiteServiceFragment target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing or the view has another type, so the layout
        // must contain every one of these rows.
        target.imServiceName = Utils.findRequiredViewAsType(source, R.id.imServiceName, "field 'imServiceName'", InputMsgItem.class);
        target.imUnitPrice = Utils.findRequiredViewAsType(source, R.id.imUnitPrice, "field 'imUnitPrice'", InputMsgItem.class);
        View view = Utils.findRequiredView(source, R.id.imOpeningTime, "field 'imOpeningTime' and method 'onViewClicked'");
        target.imOpeningTime = Utils.castView(view, R.id.imOpeningTime, "field 'imOpeningTime'", InputMsgItem.class);
        openingTimeView = view;
        // The debounced listener drops a click that follows another too quickly; every clickable
        // row forwards to the same onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.imDeadline, "field 'imDeadline' and method 'onViewClicked'");
        target.imDeadline = Utils.castView(view2, R.id.imDeadline, "field 'imDeadline'", InputMsgItem.class);
        deadlineView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imServiceDesc = Utils.findRequiredViewAsType(source, R.id.imServiceDesc, "field 'imServiceDesc'", InputMsgItem.class);
        View view3 = Utils.findRequiredView(source, R.id.imOpenState, "field 'imOpenState' and method 'onViewClicked'");
        target.imOpenState = Utils.castView(view3, R.id.imOpenState, "field 'imOpenState'", InputMsgItem.class);
        openStateView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.imServiceValidityPeriod, "field 'imServiceValidityPeriod' and method 'onViewClicked'");
        target.imServiceValidityPeriod = Utils.castView(view4, R.id.imServiceValidityPeriod, "field 'imServiceValidityPeriod'", InputMsgItem.class);
        serviceValidityPeriodView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.imPayState, "field 'imPayState' and method 'onViewClicked'");
        target.imPayState = Utils.castView(view5, R.id.imPayState, "field 'imPayState'", InputMsgItem.class);
        payStateView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The arrays are read through the bound view's context, so they follow its current
        // resource configuration.
        Resources res = source.getContext().getResources();
        target.openState = res.getStringArray(R.array.open_state);
        target.yesOrNo = res.getStringArray(R.array.yes_or_no);
    }

    @Override
    public void unbind() {
        EditSiteServiceFragment target = this.target;
        // A second unbind throws rather than returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imServiceName = null;
        target.imUnitPrice = null;
        target.imOpeningTime = null;
        target.imDeadline = null;
        target.imServiceDesc = null;
        target.imOpenState = null;
        target.imServiceValidityPeriod = null;
        target.imPayState = null;

        // Listeners are detached so the rows stop calling into the fragment after release.
        openingTimeView.setOnClickListener(null);
        openingTimeView = null;
        deadlineView.setOnClickListener(null);
        deadlineView = null;
        openStateView.setOnClickListener(null);
        openStateView = null;
        serviceValidityPeriodView.setOnClickListener(null);
        serviceValidityPeriodView = null;
        payStateView.setOnClickListener(null);
        payStateView = null;
    }
}
