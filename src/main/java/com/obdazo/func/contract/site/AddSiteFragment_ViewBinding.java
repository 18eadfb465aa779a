/*
 * Connects AddSiteFragment to its inflated layout: the constructor looks up eight views, stores
 * six of them in the fragment's fields and routes clicks on all eight to onViewClicked. Each view
 * is also kept here so unbind can detach the listeners and clear the fragment's fields; the
 * fragment triggers this through the Unbinder it holds, in onDestroyView.
 */
package com.obdazo.func.contract.site;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;
import com.obdazo.widget.InputMsgStateItem;

public class AddSiteFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private AddSiteFragment target;
    /**
     * These references exist only so unbind can remove each click listener, including lease and
     * promotions, which have no field on the fragment.
     */
    private View baseMsgViewRef;
    private View serviceMsgViewRef;
    private View singleProductBuyoutViewRef;
    private View annexViewRef;
    private View commitViewRef;
    private View saveDraftViewRef;
    private View singleProductLeaseViewRef;
    private View promotionsViewRef;

    public AddSiteFragment_ViewBinding(final AddSiteFragment target, View source) {

        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, and castView throws if the view is
        // not an InputMsgStateItem; the message strings name the field and method for that error.
        view = Utils.findRequiredView(source, R.id.imsiBaseMsg, "field 'imsiBaseMsg' and method 'onViewClicked'");
        target.imsiBaseMsg = Utils.castView(view, R.id.imsiBaseMsg, "field 'imsiBaseMsg'", InputMsgStateItem.class);
        baseMsgViewRef = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap does not open
        // two sub-screens or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.imsiServiceMsg, "field 'imsiServiceMsg' and method 'onViewClicked'");
        target.imsiServiceMsg = Utils.castView(view, R.id.imsiServiceMsg, "field 'imsiServiceMsg'", InputMsgStateItem.class);
        serviceMsgViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.imsiSingleProductBuyout, "field 'imsiSingleProductBuyout' and method 'onViewClicked'");
        target.imsiSingleProductBuyout = Utils.castView(view, R.id.imsiSingleProductBuyout, "field 'imsiSingleProductBuyout'", InputMsgStateItem.class);
        singleProductBuyoutViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.imsiAnnex, "field 'imsiAnnex' and method 'onViewClicked'");
        // The annex item is cast to InputMsgItem, unlike the three state items above it.
        target.imsiAnnex = Utils.castView(view, R.id.imsiAnnex, "field 'imsiAnnex'", InputMsgItem.class);
        annexViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
        commitViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnSaveDraft, "field 'btnSaveDraft' and method 'onViewClicked'");
        target.btnSaveDraft = Utils.castView(view, R.id.btnSaveDraft, "field 'btnSaveDraft'", Button.class);
        saveDraftViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Lease and promotions are bound for clicks only; with no field to fill, their type is
        // never checked.
        view = Utils.findRequiredView(source, R.id.imsiSingleProductLease, "method 'onViewClicked'");
        singleProductLeaseViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imsiPromotions, "method 'onViewClicked'");
        promotionsViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }


    @Override
    public void unbind() {

        // Target is copied and then nulled first, so a second call fails with
        // IllegalStateException instead of touching cleared state.
        AddSiteFragment temp = target;
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        // Only the six fields the constructor filled are cleared on the fragment.
        temp.imsiBaseMsg = null;
        temp.imsiServiceMsg = null;
        temp.imsiSingleProductBuyout = null;
        temp.imsiAnnex = null;
        temp.btnCommit = null;
        temp.btnSaveDraft = null;

        // Removing the listeners stops a view that outlives the binding from calling onViewClicked
        // on a fragment whose fields are already null.
        baseMsgViewRef.setOnClickListener(null);
        baseMsgViewRef = null;

        serviceMsgViewRef.setOnClickListener(null);
        serviceMsgViewRef = null;

        singleProductBuyoutViewRef.setOnClickListener(null);
        singleProductBuyoutViewRef = null;

        annexViewRef.setOnClickListener(null);
        annexViewRef = null;

        commitViewRef.setOnClickListener(null);
        commitViewRef = null;

        saveDraftViewRef.setOnClickListener(null);
        saveDraftViewRef = null;

        singleProductLeaseViewRef.setOnClickListener(null);
        singleProductLeaseViewRef = null;

        promotionsViewRef.setOnClickListener(null);
        promotionsViewRef = null;
    }
}
