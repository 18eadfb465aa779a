package com.obdazo.func.install.construction.commit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class InstallConstructionCommitFragment_ViewBinding implements Unbinder {
    private InstallConstructionCommitFragment target;
    private View imConstructionResultView;
    private View btnCommitView;
    private View btnReceiveView;
    private View btnUnReceiveView;

    @UiThread
    public InstallConstructionCommitFragment_ViewBinding(InstallConstructionCommitFragment target, View source) {
        this.target = target;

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
        target.tvDeviceDetailInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDeviceDetail_installMsg, "field 'tvDeviceDetailInstallMsg'", TextView.class);
        target.tvDeviceIsOwnOrNotInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDeviceIsOwnOrNot_installMsg, "field 'tvDeviceIsOwnOrNotInstallMsg'", TextView.class);
        target.rvInstallMsg = Utils.findRequiredViewAsType(source, R.id.rv_installMsg, "field 'rvInstallMsg'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.imConstructionResult_installMsg, "field 'imConstructionResultInstallMsg' and method 'onViewClicked'");
        target.imConstructionResultInstallMsg = Utils.castView(view, R.id.imConstructionResult_installMsg, "field 'imConstructionResultInstallMsg'", InputMsgItem.class);
        imConstructionResultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imInstallRemarksInstallMsg = Utils.findRequiredViewAsType(source, R.id.imInstallRemarks_installMsg, "field 'imInstallRemarksInstallMsg'", InputMsgItem.class);
        view = Utils.findRequiredView(source, R.id.btnCommit_installMsg, "field 'btnCommitInstallMsg' and method 'onViewClicked'");
        target.btnCommitInstallMsg = Utils.castView(view, R.id.btnCommit_installMsg, "field 'btnCommitInstallMsg'", Button.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnReceive_installMsg, "field 'btnReceiveInstallMsg' and method 'onViewClicked'");
        target.btnReceiveInstallMsg = Utils.castView(view, R.id.btnReceive_installMsg, "field 'btnReceiveInstallMsg'", Button.class);
        btnReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnUnReceive_installMsg, "field 'btnUnReceiveInstallMsg' and method 'onViewClicked'");
        target.btnUnReceiveInstallMsg = Utils.castView(view, R.id.btnUnReceive_installMsg, "field 'btnUnReceiveInstallMsg'", Button.class);
        btnUnReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imReviewOpinionInstallMsg = Utils.findRequiredViewAsType(source, R.id.imReviewOpinion_installMsg, "field 'imReviewOpinionInstallMsg'", InputMsgItem.class);
        target.tvUserNumInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvUserNum_installMsg, "field 'tvUserNumInstallMsg'", TextView.class);
        target.tvChangeContactInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvChangeContact_installMsg, "field 'tvChangeContactInstallMsg'", TextView.class);
        target.tvChangePhoneInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvChangePhone_installMsg, "field 'tvChangePhoneInstallMsg'", TextView.class);
        target.tvChangeAddressInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvChangeAddress_installMsg, "field 'tvChangeAddressInstallMsg'", TextView.class);
        target.tvChangeDetailInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvChangeDetail_installMsg, "field 'tvChangeDetailInstallMsg'", TextView.class);
        target.constructionResultArray = source.getContext().getResources().getStringArray(R.array.construction_result);
    }

    @Override
    @CallSuper
    public void unbind() {
        InstallConstructionCommitFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.tvDeviceDetailInstallMsg = null;
        target.tvDeviceIsOwnOrNotInstallMsg = null;
        target.rvInstallMsg = null;
        target.imConstructionResultInstallMsg = null;
        target.imInstallRemarksInstallMsg = null;
        target.btnCommitInstallMsg = null;
        target.btnReceiveInstallMsg = null;
        target.btnUnReceiveInstallMsg = null;
        target.imReviewOpinionInstallMsg = null;
        target.tvUserNumInstallMsg = null;
        target.tvChangeContactInstallMsg = null;
        target.tvChangePhoneInstallMsg = null;
        target.tvChangeAddressInstallMsg = null;
        target.tvChangeDetailInstallMsg = null;

        imConstructionResultView.setOnClickListener(null);
        imConstructionResultView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        btnReceiveView.setOnClickListener(null);
        btnReceiveView = null;
        btnUnReceiveView.setOnClickListener(null);
        btnUnReceiveView = null;

    }
}
