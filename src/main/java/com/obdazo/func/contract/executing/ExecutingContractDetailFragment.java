/*
 * Shows a contract's detail page as a column of rows, each opening a sub-page fragment for one
 * section: base info, service, single or lease products, invoices, sites, bills or attachments. A
 * top-bar menu opens the bill-generation page from its first entry. Every sub-page gets this
 * fragment's own arguments bundle unchanged, so whatever identifies the contract passes straight
 * through. A sub-page is added into the inherited container mLayoutResId with slide animations and
 * a back-stack entry, or, if one of that class already exists in the manager, shown while this
 * fragment is hidden. ButterKnife binds the rows in onCreateView, and the returned Unbinder is
 * released in onDestroyView.
 */
package com.obdazo.func.contract.executing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.func.contract.approval.invoice.ContractInvoiceFragment;
import com.obdazo.func.contract.approval.service.ContractServiceMsgFragment;
import com.obdazo.func.contract.approval.single.ContractLeaseProductFragment;
import com.obdazo.func.contract.approval.single.ContractSingleProductFragment;
import com.obdazo.func.contract.executing.annex.AnnexFragment;
import com.obdazo.func.contract.executing.base.ExecutingContractBaseMsgFragment;
import com.obdazo.func.contract.executing.bill.BillListFragment;
import com.obdazo.func.contract.executing.payout.BillFragment;
import com.obdazo.func.contract.site.SiteListFragment;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.InputMsgItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同详情
 */
public class ExecutingContractDetailFragment extends BaseFragment {

    /**
     * Holds the binding object from ButterKnife.bind so onDestroyView can clear the row fields and
     * their click listeners; the binding throws IllegalStateException if unbind runs twice.
     */
    private Unbinder unbinder;
    @BindView(R.id.imsiBaseMsg)
    InputMsgItem imsiBaseMsg;
    @BindView(R.id.imsiServiceMsg)
    InputMsgItem imsiServiceMsg;
    @BindView(R.id.imsiSingleProduct)
    InputMsgItem imsiSingleProduct;
    @BindView(R.id.imsiInvoiceMsg)
    InputMsgItem imsiInvoiceMsg;
    @BindView(R.id.imsiSite)
    InputMsgItem imsiSite;
    @BindView(R.id.imsiBill)
    InputMsgItem imsiBill;
    @BindView(R.id.imsiAnnex)
    InputMsgItem imsiAnnex;
    @BindView(R.id.imsiSingleProductLease)
    InputMsgItem imsiSingleProductLease;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.contract_executing_detail_fragment, container, false);
        // Binding happens before the view is returned, so every row field is set by the time
        // onViewCreated and the click handlers run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_contract_detail);

        // 右上角操作按钮
        getTopBar().addRightTextButton(R.string.action_operation, R.id.button_operation)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Menu entries are matched by position, so this list's order decides which
                        // entry the handler below treats as bill generation.
                        List<String> items = new ArrayList<>();
                        items.add("生成对账单");
                        items.add("续签");
                        DialogUtils.showQMenuDialog(baseContext, "",items , new CommonDialogListener() {
                            @Override
                            public void onSuccess(String code, int dialogId) {
                                // dialogId is compared with 0, the position of the first entry, so
                                // reordering the items changes which choice opens the bill page.
                                if(0 == dialogId) {     // 生成对账单
                                    // Looking up by class keeps one instance per page: a repeat
                                    // choice shows the existing page again instead of stacking a
                                    // duplicate.
                                    Fragment billFragment = FragmentUtils.findFragment(mSupportFragmentManager, BillFragment.class);
                                    if(billFragment == null) {
                                        // The bill page gets this fragment's own arguments, so it
                                        // sees the same contract data this page was created with.
                                        billFragment = BillFragment.newInstance(getArguments());
                                        FragmentUtils.add(mSupportFragmentManager, billFragment, mLayoutResId,
                                                true, R.anim.slide_in_right, R.anim.slide_out_left,
                                                R.anim.slide_in_left, R.anim.slide_out_right);
                                    } else {
                                        // showHide shows the found page and hides this one rather
                                        // than removing it, so this fragment's view and bound rows
                                        // stay alive underneath.
                                        FragmentUtils.showHide(billFragment, ExecutingContractDetailFragment.this);
                                    }
                                }
                            }

                            @Override
                            public void onFailed(String code, int dialogId) {

                            }
                        });
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the fragment's own teardown finishes first; after this the row
        // fields are null until onCreateView binds again.
        unbinder.unbind();
    }

    /**
     * Storing the bundle with setArguments lets it survive fragment recreation, and each sub-page
     * later reads it back through getArguments.
     */
    public static ExecutingContractDetailFragment newInstance(Bundle args) {
        ExecutingContractDetailFragment allocationTaskDetailFragment = new ExecutingContractDetailFragment();
        allocationTaskDetailFragment.setArguments(args);
        return allocationTaskDetailFragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    /**
     * Entry point for every row tap, reached through the debouncing listeners the binding class
     * installs. Each case repeats one pattern that differs only in the page class: find an
     * existing instance, otherwise create it with this fragment's arguments and add it with slide
     * animations and a back-stack entry, else show it and hide this page.
     */
    @OnClick({R.id.imsiBaseMsg, R.id.imsiServiceMsg, R.id.imsiSingleProduct, R.id.imsiInvoiceMsg, R.id.imsiSite,
            R.id.imsiBill,R.id.imsiAnnex,R.id.imsiSingleProductLease})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imsiBaseMsg:
                // 基本信息
                Fragment baseMsgFragment = FragmentUtils.findFragment(mSupportFragmentManager, ExecutingContractBaseMsgFragment.class);
                // Null means no base-info page exists in the manager yet, so a new one is created
                // and added.
                if (baseMsgFragment == null) {
                    baseMsgFragment = ExecutingContractBaseMsgFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, baseMsgFragment, mLayoutResId,
                            true, R.anim.slide_in_right, R.anim.slide_out_left,
                            R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(baseMsgFragment, ExecutingContractDetailFragment.this);
                }
                break;
            case R.id.imsiServiceMsg:
                // 服务信息
                Fragment serviceMsgFragment = FragmentUtils.findFragment(mSupportFragmentManager, ContractServiceMsgFragment.class);
                // A service page created earlier and still in the manager is reused, so its state
                // is kept.
                if (serviceMsgFragment == null) {
                    serviceMsgFragment = ContractServiceMsgFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, serviceMsgFragment, mLayoutResId,
                            true, R.anim.slide_in_right, R.anim.slide_out_left,
                            R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(serviceMsgFragment, ExecutingContractDetailFragment.this);
                }
                break;
            case R.id.imsiSingleProduct:
                // 单次产品信息
                Fragment singleProductFragment = FragmentUtils.findFragment(mSupportFragmentManager, ContractSingleProductFragment.class);
                // The single-product page and the lease page below are separate classes, so each
                // keeps its own instance.
                if (singleProductFragment == null) {
                    singleProductFragment = ContractSingleProductFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, singleProductFragment, mLayoutResId,
                            true, R.anim.slide_in_right, R.anim.slide_out_left,
                            R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(singleProductFragment, ExecutingContractDetailFragment.this);
                }

                break;

            case R.id.imsiSingleProductLease:
                // 租赁产品信息
                Fragment leaseProductFragment = FragmentUtils.findFragment(mSupportFragmentManager, ContractLeaseProductFragment.class);
                // The lease row is wired like the others, even though its case comes before the
                // invoice case in this switch.
                if (leaseProductFragment == null) {
                    leaseProductFragment = ContractLeaseProductFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, leaseProductFragment, mLayoutResId,
                            true, R.anim.slide_in_right, R.anim.slide_out_left,
                            R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(leaseProductFragment, ExecutingContractDetailFragment.this);
                }

                break;


            case R.id.imsiInvoiceMsg:
                // 发票信息
                Fragment invoiceMsgFragment = FragmentUtils.findFragment(mSupportFragmentManager, ContractInvoiceFragment.class);
                // Invoice pages come from the approval package but open the same way as the
                // executing-contract pages.
                if (invoiceMsgFragment == null) {
                    invoiceMsgFragment = ContractInvoiceFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, invoiceMsgFragment, mLayoutResId,
                            true, R.anim.slide_in_right, R.anim.slide_out_left,
                            R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(invoiceMsgFragment, ExecutingContractDetailFragment.this);
                }
                break;
            case R.id.imsiSite:
                // 关联站点
                Fragment siteListFragment = FragmentUtils.findFragment(mSupportFragmentManager, SiteListFragment.class);
                // The site list gets the same arguments bundle as the other pages.
                if (siteListFragment == null) {
                    siteListFragment = SiteListFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, siteListFragment, mLayoutResId,
                            true, R.anim.slide_in_right, R.anim.slide_out_left,
                            R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(siteListFragment, ExecutingContractDetailFragment.this);
                }
                break;
            case R.id.imsiBill:
                // 对账单列表
                Fragment billListFragment = FragmentUtils.findFragment(mSupportFragmentManager, BillListFragment.class);
                // This is the bill list page, a different class from the bill-generation page the
                // top-bar menu opens, so each is found and reused on its own.
                if (billListFragment == null) {
                    billListFragment = BillListFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, billListFragment, mLayoutResId,
                            true, R.anim.slide_in_right, R.anim.slide_out_left,
                            R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(billListFragment, ExecutingContractDetailFragment.this);
                }
                break;

            case R.id.imsiAnnex:
                // 附件列表
                Fragment annexFragment = FragmentUtils.findFragment(mSupportFragmentManager, AnnexFragment.class);
                // The attachment page follows the same rule: one instance, re-shown on later taps.
                if (annexFragment == null) {
                    annexFragment = AnnexFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, annexFragment, mLayoutResId,
                            true, R.anim.slide_in_right, R.anim.slide_out_left,
                            R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(annexFragment, ExecutingContractDetailFragment.this);
                }
                break;
            // Ids not named in the @OnClick list never reach this method, so the default case is
            // only a fallback.
            default:
                break;
        }
    }
}
