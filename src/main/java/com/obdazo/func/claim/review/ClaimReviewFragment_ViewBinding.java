/*
 * Connects the claim review fragment's annotated fields and click method to the inflated layout.
 * The constructor looks up each id in the source view, casts it to the field's type and stores it
 * on the target; six of them also get a listener that forwards to onViewClicked, and those six are
 * kept in fields. It also loads the yes_or_no string array into the target. unbind reverses this
 * by clearing the target's view fields and removing the six listeners, and it may run only once.
 */
package com.obdazo.func.claim.review;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class ClaimReviewFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which marks the bindings as cleared.
     */
    private ClaimReviewFragment target;

    /**
     * The six clickable views are held here only so unbind can detach their listeners.
     */
    private View viewFileInfo;
    private View viewAgreeOrNot;
    private View viewSiteSurvey;
    private View viewReviewRecord;
    private View viewBaseMsg;
    private View viewCommit;

    /**
     * findRequiredView and findRequiredViewAsType fail with the given field description if an id
     * is absent from the inflated layout, so each id must exist there.
     */
    public ClaimReviewFragment_ViewBinding(final ClaimReviewFragment target, View source) {
        this.target = target;

        View view;
        // Clickable items are found as a plain View first, because the same View is both cast into
        // the field and given the listener.
        view = Utils.findRequiredView(source, R.id.imiBaseMsg_claimReview, "field 'imiBaseMsgClaimReview' and method 'onViewClicked'");
        target.imiBaseMsgClaimReview = Utils.castView(view, R.id.imiBaseMsg_claimReview, "field 'imiBaseMsgClaimReview'", InputMsgItem.class);
        viewBaseMsg = view;
        // The debouncing listener keeps a fast double tap from running onViewClicked twice, for
        // example sending two commits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.imiSiteSurvey_claimReview, "field 'imiSiteSurveyClaimReview' and method 'onViewClicked'");
        target.imiSiteSurveyClaimReview = Utils.castView(view, R.id.imiSiteSurvey_claimReview, "field 'imiSiteSurveyClaimReview'", InputMsgItem.class);
        viewSiteSurvey = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.imiFileInfo_claimReview, "field 'imiFileInfoClaimReview' and method 'onViewClicked'");
        target.imiFileInfoClaimReview = Utils.castView(view, R.id.imiFileInfo_claimReview, "field 'imiFileInfoClaimReview'", InputMsgItem.class);
        viewFileInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.imiReviewRecord_claimReview, "field 'imiReviewRecordClaimReview' and method 'onViewClicked'");
        target.imiReviewRecordClaimReview = Utils.castView(view, R.id.imiReviewRecord_claimReview, "field 'imiReviewRecordClaimReview'", InputMsgItem.class);
        viewReviewRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without click handling are found and cast in one step and are not kept for unbind.
        target.tvReviewTitleClaimReview = Utils.findRequiredViewAsType(source, R.id.tvReviewTitle_claimReview, "field 'tvReviewTitleClaimReview'", TextView.class);
        target.imiAuditOpinionClaimReview = Utils.findRequiredViewAsType(source, R.id.imiAuditOpinion_claimReview, "field 'imiAuditOpinionClaimReview'", InputMsgItem.class);
        target.imiClaimAmountClaimReview = Utils.findRequiredViewAsType(source, R.id.imiClaimAmount_claimReview, "field 'imiClaimAmountClaimReview'", InputMsgItem.class);
        view = Utils.findRequiredView(source, R.id.imiAgreeOrNot_claimReview, "field 'imiAgreeOrNotClaimReview' and method 'onViewClicked'");
        target.imiAgreeOrNotClaimReview = Utils.castView(view, R.id.imiAgreeOrNot_claimReview, "field 'imiAgreeOrNotClaimReview'", InputMsgItem.class);
        viewAgreeOrNot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCommit_claimReview, "field 'btnCommitClaimReview' and method 'onViewClicked'");
        target.btnCommitClaimReview = Utils.castView(view, R.id.btnCommit_claimReview, "field 'btnCommitClaimReview'", Button.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imiCustomerDamageAmount = Utils.findRequiredViewAsType(source, R.id.imiCustomerDamageAmount, "field 'imiCustomerDamageAmount'", InputMsgItem.class);
        target.imiDamageAmountClaimDetail = Utils.findRequiredViewAsType(source, R.id.imiDamageAmount_claimDetail, "field 'imiDamageAmountClaimDetail'", InputMsgItem.class);
        target.imiPaymentAmountClaimDetail = Utils.findRequiredViewAsType(source, R.id.imiPaymentAmount_claimDetail, "field 'imiPaymentAmountClaimDetail'", InputMsgItem.class);

        Context context = source.getContext();
        // The array comes from the context's resources, not from a view, so it is assigned even
        // though no view backs it.
        target.yesOrNoArray = context.getResources().getStringArray(R.array.yes_or_no);
    }

    @Override
    public void unbind() {
        ClaimReviewFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imiBaseMsgClaimReview = null;
        target.imiSiteSurveyClaimReview = null;
        target.imiFileInfoClaimReview = null;
        target.imiReviewRecordClaimReview = null;
        target.tvReviewTitleClaimReview = null;
        target.imiAuditOpinionClaimReview = null;
        target.imiClaimAmountClaimReview = null;
        target.imiAgreeOrNotClaimReview = null;
        target.btnCommitClaimReview = null;
        target.imiCustomerDamageAmount = null;
        target.imiDamageAmountClaimDetail = null;
        target.imiPaymentAmountClaimDetail = null;

        // Removing the listeners means the views no longer hold listeners that point back to the
        // fragment after this point.
        viewBaseMsg.setOnClickListener(null);
        viewBaseMsg = null;
        viewSiteSurvey.setOnClickListener(null);
        viewSiteSurvey = null;
        viewFileInfo.setOnClickListener(null);
        viewFileInfo = null;
        viewReviewRecord.setOnClickListener(null);
        viewReviewRecord = null;
        viewAgreeOrNot.setOnClickListener(null);
        viewAgreeOrNot = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
