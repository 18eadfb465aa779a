/*
 * Connects a PoliceFragment to its inflated layout. The constructor looks up each required view by
 * resource id, casts it to the expected widget type and stores it in the fragment's fields. It
 * gives every clickable view a listener that forwards to the fragment's single onViewClicked
 * handler, then loads the site_judgement string array into the fragment. unbind reverses this by
 * clearing those fields and detaching the listeners, and it may run only once per binding.
 */
package com.obdazo.func.outing.police;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;

/**
 * Implements Unbinder so the fragment can hold this object and release all of its view references
 * and click listeners with one call.
 */
public class PoliceFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the fragment's fields; it is set to null during unbind and then
     * serves as the marker that the bindings were already cleared.
     */
    private PoliceFragment target;

    /**
     * These six references are kept only for unbind: clearing the fragment's fields alone would
     * leave the anonymous listeners, each capturing target, attached to these views.
     */
    private View btnLookZoneView;
    private View tvSitePoliceJudgementView;
    private View btnReceiveView;
    private View btnCommitView;
    private View btnNaviView;
    private View btnTransferView;

    /**
     * The source view must contain every id looked up below; the required-view lookups throw if an
     * id is missing or the widget type does not match, and the quoted description names the field
     * in that error.
     */
    public PoliceFragment_ViewBinding(final PoliceFragment target, View source) {
        this.target = target;

        target.tvShopNamePolice = Utils.findRequiredViewAsType(source, R.id.tvShopName_police, "field 'tvShopNamePolice'", TextView.class);
        target.tvShopAddressPolice = Utils.findRequiredViewAsType(source, R.id.tvShopAddress_police, "field 'tvShopAddressPolice'", TextView.class);
        target.tvUserAccountPolice = Utils.findRequiredViewAsType(source, R.id.tvUserAccount_police, "field 'tvUserAccountPolice'", TextView.class);
        target.tvReceiveTimePolice = Utils.findRequiredViewAsType(source, R.id.tvReceiveTime_police, "field 'tvReceiveTimePolice'", TextView.class);
        target.tvPoliceContentPolice = Utils.findRequiredViewAsType(source, R.id.tvPoliceContent_police, "field 'tvPoliceContentPolice'", TextView.class);
        target.tvZoneNumPolice = Utils.findRequiredViewAsType(source, R.id.tvZoneNum_police, "field 'tvZoneNumPolice'", TextView.class);
        // Reused for each clickable view: the same instance is cast into the fragment field, kept
        // in this binding's own field, and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btnLookZone_police, "field 'btnLookZonePolice' and method 'onViewClicked'");
        target.btnLookZonePolice = Utils.castView(view, R.id.btnLookZone_police, "field 'btnLookZonePolice'", Button.class);
        btnLookZoneView = view;
        // The debounced listener ignores a rapid repeat tap; the single onViewClicked receives the
        // clicked view, so the fragment has to tell the six sources apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDispatcherPolice = Utils.findRequiredViewAsType(source, R.id.tvDispatcher_police, "field 'tvDispatcherPolice'", TextView.class);
        target.tvDispatchTimePolice = Utils.findRequiredViewAsType(source, R.id.tvDispatchTime_police, "field 'tvDispatchTimePolice'", TextView.class);
        target.tvCenterPoliceJudgementPolice = Utils.findRequiredViewAsType(source, R.id.tvCenterPoliceJudgement_police, "field 'tvCenterPoliceJudgementPolice'", TextView.class);
        target.tvPoliceUnitPolice = Utils.findRequiredViewAsType(source, R.id.tvPoliceUnit_police, "field 'tvPoliceUnitPolice'", TextView.class);
        target.tvPoliceArriveTimePolice = Utils.findRequiredViewAsType(source, R.id.tvPoliceArriveTime_police, "field 'tvPoliceArriveTimePolice'", TextView.class);
        // Unlike the other text fields, this TextView is clickable, so it is bound like a button
        // with a listener that goes through the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.tvSitePoliceJudgement_police, "field 'tvSitePoliceJudgementPolice' and method 'onViewClicked'");
        target.tvSitePoliceJudgementPolice = Utils.castView(view, R.id.tvSitePoliceJudgement_police, "field 'tvSitePoliceJudgementPolice'", TextView.class);
        tvSitePoliceJudgementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etFalseReasonPolice = Utils.findRequiredViewAsType(source, R.id.etFalseReason_police, "field 'etFalseReasonPolice'", EditText.class);
        target.etDealContentPolice = Utils.findRequiredViewAsType(source, R.id.etDealContent_police, "field 'etDealContentPolice'", EditText.class);
        target.etSiteDescPolice = Utils.findRequiredViewAsType(source, R.id.etSiteDesc_police, "field 'etSiteDescPolice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnReceive_police, "field 'btnReceivePolice' and method 'onViewClicked'");
        target.btnReceivePolice = Utils.castView(view, R.id.btnReceive_police, "field 'btnReceivePolice'", Button.class);
        btnReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCommit_police, "field 'btnCommitPolice' and method 'onViewClicked'");
        target.btnCommitPolice = Utils.castView(view, R.id.btnCommit_police, "field 'btnCommitPolice'", Button.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNavi_police, "field 'btnNaviPolice' and method 'onViewClicked'");
        target.btnNaviPolice = Utils.castView(view, R.id.btnNavi_police, "field 'btnNaviPolice'", Button.class);
        btnNaviView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The list view is only stored here; adapter and layout manager setup are left to the
        // fragment.
        target.rvPolice = Utils.findRequiredViewAsType(source, R.id.rvPolice, "field 'rvPolice'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnTransfer_police, "field 'btnTransferPolice' and method 'onViewClicked'");
        target.btnTransferPolice = Utils.castView(view, R.id.btnTransfer_police, "field 'btnTransferPolice'", Button.class);
        btnTransferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDescReviewOpinion = Utils.findRequiredViewAsType(source, R.id.tvDescReviewOpinion, "field 'tvDescReviewOpinion'", TextView.class);
        target.tvReviewOpinion = Utils.findRequiredViewAsType(source, R.id.tvReviewOpinion, "field 'tvReviewOpinion'", TextView.class);

        // The array comes from the source view's Context resources, so it is loaded in the same
        // step as the views, and unbind leaves it in place.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mSiteJudgement = res.getStringArray(R.array.site_judgement);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling this.target before any clearing makes a second unbind
        // fail fast: calling unbind twice throws IllegalStateException on the second call.
        PoliceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the fragment must not touch any bound field, since each one is null
        // until a new binding is created.
        target.tvShopNamePolice = null;
        target.tvShopAddressPolice = null;
        target.tvUserAccountPolice = null;
        target.tvReceiveTimePolice = null;
        target.tvPoliceContentPolice = null;
        target.tvZoneNumPolice = null;
        target.btnLookZonePolice = null;
        target.tvDispatcherPolice = null;
        target.tvDispatchTimePolice = null;
        target.tvCenterPoliceJudgementPolice = null;
        target.tvPoliceUnitPolice = null;
        target.tvPoliceArriveTimePolice = null;
        target.tvSitePoliceJudgementPolice = null;
        target.etFalseReasonPolice = null;
        target.etDealContentPolice = null;
        target.etSiteDescPolice = null;
        target.btnReceivePolice = null;
        target.btnCommitPolice = null;
        target.btnNaviPolice = null;
        target.rvPolice = null;
        target.btnTransferPolice = null;
        target.tvDescReviewOpinion = null;
        target.tvReviewOpinion = null;

        // Listeners are removed through the binding's own references because the fragment's fields
        // are already null here; each listener captures target, so leaving them would keep the
        // fragment reachable from the views.
        btnLookZoneView.setOnClickListener(null);
        btnLookZoneView = null;
        tvSitePoliceJudgementView.setOnClickListener(null);
        tvSitePoliceJudgementView = null;
        btnReceiveView.setOnClickListener(null);
        btnReceiveView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        btnNaviView.setOnClickListener(null);
        btnNaviView = null;
        btnTransferView.setOnClickListener(null);
        btnTransferView = null;
    }
}
