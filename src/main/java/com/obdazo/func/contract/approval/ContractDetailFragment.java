/*
 * Shows the menu of a contract's detail sections and opens the chosen one. Six InputMsgItem rows
 * are bound from contract_detail_fragment, and one click handler maps each row's id to its section
 * fragment. Every section receives this fragment's own argument bundle, so data placed there
 * earlier, such as the contractId written by the approval list, reaches all of them.
 */
package com.obdazo.func.contract.approval;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.func.contract.approval.base.ContractBaseMsgFragment;
import com.obdazo.func.contract.approval.invoice.ContractInvoiceFragment;
import com.obdazo.func.contract.approval.progress.ApprovalProgressFragment;
import com.obdazo.func.contract.approval.service.ContractServiceMsgFragment;
import com.obdazo.func.contract.approval.single.ContractLeaseProductFragment;
import com.obdazo.func.contract.approval.single.ContractSingleProductFragment;
import com.obdazo.widget.InputMsgItem;

public class ContractDetailFragment extends BaseFragment {


    /**
     * The six rows serve only as click targets here; no text is set on them in this class.
     */
    @BindView(R.id.imsiBaseMsg)
    InputMsgItem imsiBaseMsg;
    @BindView(R.id.imsiServiceMsg)
    InputMsgItem imsiServiceMsg;
    @BindView(R.id.imsiInvoiceMsg)
    InputMsgItem imsiInvoiceMsg;
    @BindView(R.id.imsiSingleProduct)
    InputMsgItem imsiSingleProduct;
    @BindView(R.id.imsiSingleProductLease)
    InputMsgItem imsiSingleProductLease;
    @BindView(R.id.imsiApproveProgress)
    InputMsgItem imsiApproveProgress;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contract_detail_fragment, container, false);
        // The Unbinder kept here is released in onDestroyView, once per created view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is applied each time the view is created, which includes coming back from a
        // section through the back stack.
        setActivityTitle(R.string.title_contract_detail);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Stores the given bundle as the arguments that onViewClicked later forwards to each section.
     */
    public static ContractDetailFragment newInstance(Bundle bundle) {
        ContractDetailFragment fragment = new ContractDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * All six row ids must be listed here for their clicks to reach the switch below.
     */
    @OnClick({R.id.imsiBaseMsg, R.id.imsiApproveProgress, R.id.imsiSingleProductLease, R.id.imsiSingleProduct, R.id.imsiInvoiceMsg, R.id.imsiServiceMsg})
    public void onViewClicked(View view) {
        // Each case replaces this fragment with one section, adds the change to the back stack so
        // back returns here, and uses slide animations for enter, exit, pop-enter and pop-exit.
        switch (view.getId()) {
            case R.id.imsiBaseMsg:
                FragmentUtils.replace(this, ContractBaseMsgFragment.newInstance(getArguments()),
                        true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imsiServiceMsg:
                FragmentUtils.replace(this, ContractServiceMsgFragment.newInstance(getArguments()),
                        true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imsiInvoiceMsg:
                FragmentUtils.replace(this, ContractInvoiceFragment.newInstance(getArguments()),
                        true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imsiSingleProduct:
                FragmentUtils.replace(this, ContractSingleProductFragment.newInstance(getArguments()),
                        true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imsiSingleProductLease:
                FragmentUtils.replace(this, ContractLeaseProductFragment.newInstance(getArguments()),
                        true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imsiApproveProgress:
                // The same bundle object goes to every section, so any change made to it is seen
                // by the next section opened and by this screen.
                FragmentUtils.replace(this, ApprovalProgressFragment.newInstance(getArguments()),
                        true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;

        }
    }
}
