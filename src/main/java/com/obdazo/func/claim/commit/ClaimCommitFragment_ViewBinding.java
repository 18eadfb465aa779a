/*
 * Connects ClaimCommitFragment to its inflated layout. The constructor finds every view by id and
 * stores it in the matching fragment field. It sends the clicks of four views to the fragment's
 * single onViewClicked(View), and copies three string arrays from the resources. unbind undoes the
 * view part by nulling the fields and removing the listeners, so the views stop referencing the
 * fragment. The constructor must run before the fragment touches any bound field, and unbind may
 * run only once per binding.
 */
package com.obdazo.func.claim.commit;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;
import com.obdazo.widget.InputMsgStateItem;

public class ClaimCommitFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind; null afterwards marks the binding
     * as cleared, which unbind checks.
     */
    private ClaimCommitFragment target;

    /**
     * Each clickable view is kept here so unbind can still detach its listener after the
     * fragment's field has been nulled.
     */
    private View imiSurveyOpinionClickView;
    private View btnCommitClickView;
    private View imsiSiteSurveyClickView;
    private View imsiFileInfoClickView;

    public ClaimCommitFragment_ViewBinding(final ClaimCommitFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is missing or the view has another type. A layout change therefore shows up at bind
        // time rather than as a later null.
        target.tvTitleClaimDetail = Utils.findRequiredViewAsType(source, R.id.tvTitle_claimDetail, "field 'tvTitleClaimDetail'", TextView.class);
        target.tvUserNameClaimDetail = Utils.findRequiredViewAsType(source, R.id.tvUserName_claimDetail, "field 'tvUserNameClaimDetail'", TextView.class);
        target.tvUserNumClaimDetail = Utils.findRequiredViewAsType(source, R.id.tvUserNum_claimDetail, "field 'tvUserNumClaimDetail'", TextView.class);
        target.tvPrincipalClaimDetail = Utils.findRequiredViewAsType(source, R.id.tvPrincipal_claimDetail, "field 'tvPrincipalClaimDetail'", TextView.class);
        target.tvPrincipalPhoneClaimDetail = Utils.findRequiredViewAsType(source, R.id.tvPrincipalPhone_claimDetail, "field 'tvPrincipalPhoneClaimDetail'", TextView.class);
        target.tvAddressClaimDetail = Utils.findRequiredViewAsType(source, R.id.tvAddress_claimDetail, "field 'tvAddressClaimDetail'", TextView.class);
        target.tvRemarksClaimDetail = Utils.findRequiredViewAsType(source, R.id.tvRemarks_claimDetail, "field 'tvRemarksClaimDetail'", TextView.class);

        View view;
        // Clickable views are found once as a plain View and then cast for the field. The same
        // View object gets the listener, so the field and the listener always refer to one
        // instance.
        view = Utils.findRequiredView(source, R.id.imiSurveyOpinion_claimDetail, "field 'imiSurveyOpinionClaimDetail' and method 'onViewClicked'");
        target.imiSurveyOpinionClaimDetail = Utils.castView(view, R.id.imiSurveyOpinion_claimDetail, "field 'imiSurveyOpinionClaimDetail'", InputMsgItem.class);
        imiSurveyOpinionClickView = view;
        // The debouncing listener drops repeat clicks until the main thread re-enables it. It
        // forwards the clicked view so onViewClicked can switch on its id, the same as the three
        // other clickable views below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });

        // These two items, and the two after the file-info block, get no listener; the fragment
        // only reads or fills them.
        target.imiDamageAmountClaimDetail = Utils.findRequiredViewAsType(source, R.id.imiDamageAmount_claimDetail, "field 'imiDamageAmountClaimDetail'", InputMsgItem.class);
        target.imiSurveyResultClaimDetail = Utils.findRequiredViewAsType(source, R.id.imiSurveyResult_claimDetail, "field 'imiSurveyResultClaimDetail'", InputMsgItem.class);

        view = Utils.findRequiredView(source, R.id.btnCommit_claimDetail, "field 'btnCommitClaimDetail' and method 'onViewClicked'");
        target.btnCommitClaimDetail = Utils.castView(view, R.id.btnCommit_claimDetail, "field 'btnCommitClaimDetail'", Button.class);
        btnCommitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });

        view = Utils.findRequiredView(source, R.id.imsiSiteSurvey_claimDetail, "field 'imsiSiteSurveyClaimDetail' and method 'onViewClicked'");
        target.imsiSiteSurveyClaimDetail = Utils.castView(view, R.id.imsiSiteSurvey_claimDetail, "field 'imsiSiteSurveyClaimDetail'", InputMsgStateItem.class);
        imsiSiteSurveyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });

        view = Utils.findRequiredView(source, R.id.imsiFileInfo_claimCommit, "field 'imsiFileInfoClaimCommit' and method 'onViewClicked'");
        target.imsiFileInfoClaimCommit = Utils.castView(view, R.id.imsiFileInfo_claimCommit, "field 'imsiFileInfoClaimCommit'", InputMsgStateItem.class);
        imsiFileInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });

        target.imiCustomerDamageAmount = Utils.findRequiredViewAsType(source, R.id.imiCustomerDamageAmount, "field 'imiCustomerDamageAmount'", InputMsgItem.class);
        target.imiPaymentAmountClaimDetail = Utils.findRequiredViewAsType(source, R.id.imiPaymentAmount_claimDetail, "field 'imiPaymentAmountClaimDetail'", InputMsgItem.class);

        // The arrays come from the root view's context, so they follow that context's
        // configuration, such as its locale.
        Resources res = source.getContext().getResources();
        target.yesOrNoArray = res.getStringArray(R.array.yes_or_no);
        target.takeTypeArray = res.getStringArray(R.array.take_type);
        target.commitTypeArray = res.getStringArray(R.array.commit_type);

    }

    @Override
    public void unbind() {
        ClaimCommitFragment target = this.target;
        // A second unbind throws here instead of failing later on the click-view fields, which are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are cleared; the three string arrays stay on the target because they
        // hold no view.
        target.tvTitleClaimDetail = null;
        target.tvUserNameClaimDetail = null;
        target.tvUserNumClaimDetail = null;
        target.tvPrincipalClaimDetail = null;
        target.tvPrincipalPhoneClaimDetail = null;
        target.tvAddressClaimDetail = null;
        target.tvRemarksClaimDetail = null;
        target.imiSurveyOpinionClaimDetail = null;
        target.imiDamageAmountClaimDetail = null;
        target.imiSurveyResultClaimDetail = null;
        target.btnCommitClaimDetail = null;
        target.imsiSiteSurveyClaimDetail = null;
        target.imsiFileInfoClaimCommit = null;
        target.imiCustomerDamageAmount = null;
        target.imiPaymentAmountClaimDetail = null;


        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reach the fragment.
        imiSurveyOpinionClickView.setOnClickListener(null);
        imiSurveyOpinionClickView = null;
        btnCommitClickView.setOnClickListener(null);
        btnCommitClickView = null;
        imsiSiteSurveyClickView.setOnClickListener(null);
        imsiSiteSurveyClickView = null;
        imsiFileInfoClickView.setOnClickListener(null);
        imsiFileInfoClickView = null;
    }
}
