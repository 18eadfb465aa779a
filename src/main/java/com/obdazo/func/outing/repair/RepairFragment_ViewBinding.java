/*
 * Fills RepairFragment's text, input, button and list fields from a root view, attaches debounced
 * click handlers to seven of them, and loads two string arrays from resources. Construction does
 * plain field lookups, then finds, casts and wires each clickable view, then loads the arrays.
 * unbind reverses only the view part: it nulls the fragment's fields, then detaches the listeners
 * through the views cached here.
 */
package com.obdazo.func.outing.repair;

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
 * Wires the repair screen's views, click handlers and string arrays from a layout root; unbind()
 * undoes it. Every clickable view routes to the same onViewClicked(v).
 */
public class RepairFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind, so it marks whether the binding is still
     * live.
     */
    private RepairFragment target;

    /**
     * Kept only so unbind can remove the listeners after the fragment's own fields have been
     * nulled.
     */
    private View btnLeaveCommentsView;
    private View btnReceiveView;
    private View tvErrorReasonView;
    private View btnCommitView;
    private View btnNaviView;
    private View tvRepairTypeView;
    private View btnTransferView;

    /**
     * target is final because each anonymous listener below captures it.
     */
    public RepairFragment_ViewBinding(final RepairFragment target, View source) {
        this.target = target;

        // Reused for each clickable view in turn.
        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, naming the field in the message.
        target.tvShopNameRepair = Utils.findRequiredViewAsType(source, R.id.tvShopName_repair, "field 'tvShopNameRepair'", TextView.class);
        target.tvShopAddressRepair = Utils.findRequiredViewAsType(source, R.id.tvShopAddress_repair, "field 'tvShopAddressRepair'", TextView.class);
        target.tvUserAccountRepair = Utils.findRequiredViewAsType(source, R.id.tvUserAccount_repair, "field 'tvUserAccountRepair'", TextView.class);
        target.tvReceiveTimeRepair = Utils.findRequiredViewAsType(source, R.id.tvReceiveTime_repair, "field 'tvReceiveTimeRepair'", TextView.class);
        target.tvArriveTimeRepair = Utils.findRequiredViewAsType(source, R.id.tvArriveTime_repair, "field 'tvArriveTimeRepair'", TextView.class);
        target.tvCompleteTimeRepair = Utils.findRequiredViewAsType(source, R.id.tvCompleteTime_repair, "field 'tvCompleteTimeRepair'", TextView.class);
        target.tvOwnAccountRepair = Utils.findRequiredViewAsType(source, R.id.tvOwnAccount_repair, "field 'tvOwnAccountRepair'", TextView.class);
        target.tvDispatcherRepair = Utils.findRequiredViewAsType(source, R.id.tvDispatcher_repair, "field 'tvDispatcherRepair'", TextView.class);
        target.tvDispatchTimeRepair = Utils.findRequiredViewAsType(source, R.id.tvDispatchTime_repair, "field 'tvDispatchTimeRepair'", TextView.class);
        target.tvErrorRepair = Utils.findRequiredViewAsType(source, R.id.tvError_repair, "field 'tvErrorRepair'", TextView.class);
        target.tvServiceUnitRepair = Utils.findRequiredViewAsType(source, R.id.tvServiceUnit_repair, "field 'tvServiceUnitRepair'", TextView.class);
        target.tvAgreementTimeRepair = Utils.findRequiredViewAsType(source, R.id.tvAgreementTime_repair, "field 'tvAgreementTimeRepair'", TextView.class);
        target.tvUrgentOrNotRepair = Utils.findRequiredViewAsType(source, R.id.tvUrgentOrNot_repair, "field 'tvUrgentOrNotRepair'", TextView.class);
        // Clickable views are found and cast in two steps, so the raw View can be cached for
        // listener removal and used to attach the handler.
        view = Utils.findRequiredView(source, R.id.tvErrorReason_repair, "field 'tvErrorReasonRepair' and method 'onViewClicked'");
        target.tvErrorReasonRepair = Utils.castView(view, R.id.tvErrorReason_repair, "field 'tvErrorReasonRepair'", TextView.class);
        tvErrorReasonView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the re-enable
        // posted by the previous click has run. A double tap on any of these seven views therefore
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every handler passes the clicked view, so onViewClicked receives which of the
                // seven was tapped.
                target.onViewClicked(v);
            }
        });
        // The two EditText fields are looked up like the TextViews and get no listener.
        target.etSolveMethodRepair = Utils.findRequiredViewAsType(source, R.id.etSolveMethod_repair, "field 'etSolveMethodRepair'", EditText.class);
        target.etDealSituationRepair = Utils.findRequiredViewAsType(source, R.id.etDealSituation_repair, "field 'etDealSituationRepair'", EditText.class);
        target.tvCenterRemarkRepair = Utils.findRequiredViewAsType(source, R.id.tvCenterRemark_repair, "field 'tvCenterRemarkRepair'", TextView.class);
        target.tvCenterReviewResultRepair = Utils.findRequiredViewAsType(source, R.id.tvCenterReviewResult_repair, "field 'tvCenterReviewResultRepair'", TextView.class);
        target.tvDescReviewOpinion = Utils.findRequiredViewAsType(source, R.id.tvDescReviewOpinion, "field 'tvDescReviewOpinion'", TextView.class);
        target.tvReviewOpinion = Utils.findRequiredViewAsType(source, R.id.tvReviewOpinion, "field 'tvReviewOpinion'", TextView.class);
        // Same find, cast, cache and debounce steps as the view above.
        view = Utils.findRequiredView(source, R.id.tvRepairType_repair, "field 'tvRepairTypeRepair' and method 'onViewClicked'");
        target.tvRepairTypeRepair = Utils.castView(view, R.id.tvRepairType_repair, "field 'tvRepairTypeRepair'", TextView.class);
        tvRepairTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The five buttons below repeat that pattern, each caching its view for unbind.
        view = Utils.findRequiredView(source, R.id.btnLeaveComments_repair, "field 'btnLeaveCommentsRepair' and method 'onViewClicked'");
        target.btnLeaveCommentsRepair = Utils.castView(view, R.id.btnLeaveComments_repair, "field 'btnLeaveCommentsRepair'", Button.class);
        btnLeaveCommentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnReceive_repair, "field 'btnReceiveRepair' and method 'onViewClicked'");
        target.btnReceiveRepair = Utils.castView(view, R.id.btnReceive_repair, "field 'btnReceiveRepair'", Button.class);
        btnReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNavi_repair, "field 'btnNaviRepair' and method 'onViewClicked'");
        target.btnNaviRepair = Utils.castView(view, R.id.btnNavi_repair, "field 'btnNaviRepair'", Button.class);
        btnNaviView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTransfer_repair, "field 'btnTransferRepair' and method 'onViewClicked'");
        target.btnTransferRepair = Utils.castView(view, R.id.btnTransfer_repair, "field 'btnTransferRepair'", Button.class);
        btnTransferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCommit_repair, "field 'btnCommitRepair' and method 'onViewClicked'");
        target.btnCommitRepair = Utils.castView(view, R.id.btnCommit_repair, "field 'btnCommitRepair'", Button.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain lookup; the list gets no click binding.
        target.rvrepair = Utils.findRequiredViewAsType(source, R.id.rvrepair, "field 'rvrepair'", RecyclerView.class);

        // The arrays come from the root's context at bind time and are not touched by unbind, so
        // they stay on the fragment after its views are released.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mErrorReason = res.getStringArray(R.array.error_reason);
        target.mRepairType = res.getStringArray(R.array.repair_type);
    }

    @Override
    public void unbind() {
        RepairFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of nulling twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the fragment holds, so the released view hierarchy is not
        // kept reachable through it.
        target.tvShopNameRepair = null;
        target.tvShopAddressRepair = null;
        target.tvUserAccountRepair = null;
        target.tvReceiveTimeRepair = null;
        target.tvArriveTimeRepair = null;
        target.tvCompleteTimeRepair = null;
        target.tvOwnAccountRepair = null;
        target.tvDispatcherRepair = null;
        target.tvDispatchTimeRepair = null;
        target.tvErrorRepair = null;
        target.tvServiceUnitRepair = null;
        target.tvAgreementTimeRepair = null;
        target.tvUrgentOrNotRepair = null;
        target.tvErrorReasonRepair = null;
        target.etSolveMethodRepair = null;
        target.etDealSituationRepair = null;
        target.tvCenterRemarkRepair = null;
        target.tvCenterReviewResultRepair = null;
        target.tvDescReviewOpinion = null;
        target.tvReviewOpinion = null;
        target.tvRepairTypeRepair = null;
        target.btnLeaveCommentsRepair = null;
        target.btnReceiveRepair = null;
        target.btnNaviRepair = null;
        target.btnTransferRepair = null;
        target.btnCommitRepair = null;
        target.rvrepair = null;

        // Listeners are removed through the cached views because the fragment's fields are already
        // null. Each listener captures target, so a listener left attached would keep the fragment
        // reachable from its view.
        btnLeaveCommentsView.setOnClickListener(null);
        btnLeaveCommentsView = null;
        btnReceiveView.setOnClickListener(null);
        btnReceiveView = null;
        tvErrorReasonView.setOnClickListener(null);
        tvErrorReasonView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        btnNaviView.setOnClickListener(null);
        btnNaviView = null;
        tvRepairTypeView.setOnClickListener(null);
        tvRepairTypeView = null;
        btnTransferView.setOnClickListener(null);
        btnTransferView = null;
    }
}
