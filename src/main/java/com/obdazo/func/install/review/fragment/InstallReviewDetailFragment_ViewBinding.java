/*
 * Connects an InstallReviewDetailFragment to its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It also wires four clickable views
 * to the fragment's onViewClicked and reads three string arrays from resources. unbind reverses
 * this: it clears every view field, detaches the four click listeners, and may be called only once
 * per binding. The fragment's fields are assigned directly from this class, so they must be
 * visible within this package.
 */
package com.obdazo.func.install.review.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class InstallReviewDetailFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value marks the binding as already cleared, which is how a second
     * unbind is detected.
     */
    private InstallReviewDetailFragment target;

    /**
     * References to the four views that get click listeners, kept only so unbind can remove those
     * listeners; the other bound views need no such cleanup.
     */
    private View agreeOrNotClickView;
    private View excessOrNotClickView;
    private View commitClickView;
    private View rejectToClickView;

    /**
     * source is the root view to search. Each lookup throws IllegalStateException if the id is
     * absent or if the view is not of the stated class, and the quoted description names the field
     * in that error message.
     */
    public InstallReviewDetailFragment_ViewBinding(final InstallReviewDetailFragment target, View source) {
        this.target = target;

        View view;
        // The text views for the order details are bound first. Each is required, so the layout
        // must contain every one of these ids.
        target.tvInstallTypeInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvInstallType_installMsg, "field 'tvInstallTypeInstallMsg'", TextView.class);
        target.tvContractNameInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvContractName_installMsg, "field 'tvContractNameInstallMsg'", TextView.class);
        target.tvShopNameInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvShopName_installMsg, "field 'tvShopNameInstallMsg'", TextView.class);
        target.tvShopAddressInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvShopAddress_installMsg, "field 'tvShopAddressInstallMsg'", TextView.class);
        target.tvCustomerInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvCustomer_installMsg, "field 'tvCustomerInstallMsg'", TextView.class);
        target.tvCustomerPhoneInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvCustomerPhone_installMsg, "field 'tvCustomerPhoneInstallMsg'", TextView.class);
        target.tvSalesManInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvSalesMan_installMsg, "field 'tvSalesManInstallMsg'", TextView.class);
        target.tvSalesManPhoneInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvSalesManPhone_installMsg, "field 'tvSalesManPhoneInstallMsg'", TextView.class);
        target.tvApplyDateInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvApplyDate_installMsg, "field 'tvApplyDateInstallMsg'", TextView.class);
        target.tvInstallRemarksInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvInstallRemarks_installMsg, "field 'tvInstallRemarksInstallMsg'", TextView.class);
        target.tvTotalAmountInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount_installMsg, "field 'tvTotalAmountInstallMsg'", TextView.class);
        target.tvClaimAmountInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvClaimAmount_installMsg, "field 'tvClaimAmountInstallMsg'", TextView.class);
        target.tvAlarmServiceFeeInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvAlarmServiceFee_installMsg, "field 'tvAlarmServiceFeeInstallMsg'", TextView.class);
        target.tvVideoServiceFeeInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvVideoServiceFee_installMsg, "field 'tvVideoServiceFeeInstallMsg'", TextView.class);
        target.tvLineFeeInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvLineFee_installMsg, "field 'tvLineFeeInstallMsg'", TextView.class);
        target.tvInstallFeeInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvInstallFee_installMsg, "field 'tvInstallFeeInstallMsg'", TextView.class);
        target.tvOwnFeeInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvOwnFee_installMsg, "field 'tvOwnFeeInstallMsg'", TextView.class);
        target.tvOtherFeeInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvOtherFee_installMsg, "field 'tvOtherFeeInstallMsg'", TextView.class);
        target.tvServiceMonthInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvServiceMonth_installMsg, "field 'tvServiceMonthInstallMsg'", TextView.class);
        target.tvDeviceDetailInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDeviceDetail_installMsg, "field 'tvDeviceDetailInstallMsg'", TextView.class);
        target.tvDeviceIsOwnOrNotInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDeviceIsOwnOrNot_installMsg, "field 'tvDeviceIsOwnOrNotInstallMsg'", TextView.class);
        target.rvInstallMsg = Utils.findRequiredViewAsType(source, R.id.rv_installMsg, "field 'rvInstallMsg'", RecyclerView.class);
        // Clickable views are found untyped first, so the same View can be cast into the field,
        // remembered for unbind and given a listener. The description names both the field and
        // onViewClicked for any error message.
        view = Utils.findRequiredView(source, R.id.imiAgreeOrNot_installReviewDetail, "field 'imiAgreeOrNotInstallReviewDetail' and method 'onViewClicked'");
        target.imiAgreeOrNotInstallReviewDetail = Utils.castView(view, R.id.imiAgreeOrNot_installReviewDetail, "field 'imiAgreeOrNotInstallReviewDetail'", InputMsgItem.class);
        agreeOrNotClickView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // re-enabled on the main thread, so a quick double tap reaches onViewClicked once. All
        // four listeners pass the clicked view itself, so onViewClicked must tell them apart by
        // that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.imiExcessOrNot_installReviewDetail, "field 'imiExcessOrNotInstallReviewDetail' and method 'onViewClicked'");
        target.imiExcessOrNotInstallReviewDetail = Utils.castView(view, R.id.imiExcessOrNot_installReviewDetail, "field 'imiExcessOrNotInstallReviewDetail'", InputMsgItem.class);
        excessOrNotClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The audit opinion and user number items are bound like the text views and get no click
        // listener here.
        target.imiAuditOpinionInstallReviewDetail = Utils.findRequiredViewAsType(source, R.id.imiAuditOpinion_installReviewDetail, "field 'imiAuditOpinionInstallReviewDetail'", InputMsgItem.class);
        target.imiUserNumInstallReviewDetail = Utils.findRequiredViewAsType(source, R.id.imiUserNum_installReviewDetail, "field 'imiUserNumInstallReviewDetail'", InputMsgItem.class);
        view = Utils.findRequiredView(source, R.id.btnCommit_installReviewDetail, "field 'btnCommitInstallReviewDetail' and method 'onViewClicked'");
        target.btnCommitInstallReviewDetail = Utils.castView(view, R.id.btnCommit_installReviewDetail, "field 'btnCommitInstallReviewDetail'", Button.class);
        commitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The excess RecyclerView is bound like the text views, with no listener.
        target.rvExcessInstallReviewDetail = Utils.findRequiredViewAsType(source, R.id.rvExcess_installReviewDetail, "field 'rvExcessInstallReviewDetail'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.imiRejectTo_installReviewDetail, "field 'imiRejectToInstallReviewDetail' and method 'onViewClicked'");
        target.imiRejectToInstallReviewDetail = Utils.castView(view, R.id.imiRejectTo_installReviewDetail, "field 'imiRejectToInstallReviewDetail'", InputMsgItem.class);
        rejectToClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imiLastOpinionInstallReviewDetail = Utils.findRequiredViewAsType(source, R.id.imiLastOpinion_installReviewDetail, "field 'imiLastOpinionInstallReviewDetail'", InputMsgItem.class);

        // The arrays are read through the context of the root view and are plain string values, so
        // unbind leaves them on the fragment.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.yesOrNoArray = res.getStringArray(R.array.yes_or_no);
        target.yesOrNoReviewArray = res.getStringArray(R.array.yes_or_no_review);
        target.rejectToSbArray = res.getStringArray(R.array.reject_to_sb);
    }

    @Override
    public void unbind() {
        InstallReviewDetailFragment target = this.target;
        // Copying target to a local and nulling the field first makes a second call fail fast with
        // IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets the fragment outlive its view hierarchy without holding on
        // to the destroyed views.
        target.tvInstallTypeInstallMsg = null;
        target.tvContractNameInstallMsg = null;
        target.tvShopNameInstallMsg = null;
        target.tvShopAddressInstallMsg = null;
        target.tvCustomerInstallMsg = null;
        target.tvCustomerPhoneInstallMsg = null;
        target.tvSalesManInstallMsg = null;
        target.tvSalesManPhoneInstallMsg = null;
        target.tvApplyDateInstallMsg = null;
        target.tvInstallRemarksInstallMsg = null;
        target.tvTotalAmountInstallMsg = null;
        target.tvClaimAmountInstallMsg = null;
        target.tvAlarmServiceFeeInstallMsg = null;
        target.tvVideoServiceFeeInstallMsg = null;
        target.tvLineFeeInstallMsg = null;
        target.tvInstallFeeInstallMsg = null;
        target.tvOwnFeeInstallMsg = null;
        target.tvOtherFeeInstallMsg = null;
        target.tvServiceMonthInstallMsg = null;
        target.tvDeviceDetailInstallMsg = null;
        target.tvDeviceIsOwnOrNotInstallMsg = null;
        target.rvInstallMsg = null;
        target.imiAgreeOrNotInstallReviewDetail = null;
        target.imiExcessOrNotInstallReviewDetail = null;
        target.imiAuditOpinionInstallReviewDetail = null;
        target.imiUserNumInstallReviewDetail = null;
        target.btnCommitInstallReviewDetail = null;
        target.rvExcessInstallReviewDetail = null;
        target.imiRejectToInstallReviewDetail = null;
        target.imiLastOpinionInstallReviewDetail = null;

        // The listeners capture target, so they are detached to stop the old views from
        // referencing the fragment. The saved view references are then dropped.
        agreeOrNotClickView.setOnClickListener(null);
        agreeOrNotClickView = null;
        excessOrNotClickView.setOnClickListener(null);
        excessOrNotClickView = null;
        commitClickView.setOnClickListener(null);
        commitClickView = null;
        rejectToClickView.setOnClickListener(null);
        rejectToClickView = null;
    }
}
