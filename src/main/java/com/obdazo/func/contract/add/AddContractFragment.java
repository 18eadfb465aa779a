/*
 * The hub of the add-contract flow: it lists contract sections and opens each one as a fragment
 * with this fragment's arguments. It learns of progress in two ways. Subsection fragments post
 * ContractMsgEvent, which sets mContractId and per-section flags. Once an id is known, the
 * presenter fetches completion states and calls setContractStatus. onResume pulls these together:
 * it requests status, writes the id into the arguments for sections opened later, and marks
 * completed items. The bottom buttons save a draft or submit through the presenter.
 */
package com.obdazo.func.contract.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.event.ContractMsgEvent;
import com.obdazo.data.remote.contract.ContractStatusBean;
import com.obdazo.func.contract.add.base.ContractBaseMsgFragment;
import com.obdazo.func.contract.add.draft.ContractDraftBoxFragment;
import com.obdazo.func.contract.add.invoice.InvoiceMsgFragment;
import com.obdazo.func.contract.add.promotions.ContractPromotionsFragment;
import com.obdazo.func.contract.add.service.ContractServiceMsgFragment;
import com.obdazo.func.contract.add.single.LeaseProductFragment;
import com.obdazo.func.contract.add.single.SingleProductFragment;
import com.obdazo.func.contract.executing.annex.AnnexFragment;
import com.obdazo.widget.InputMsgStateItem;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddContractFragment extends BaseFragment implements AddContract.View {

    @BindView(R.id.btnSaveDraft)
    Button btnSaveDraft;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.imsiBaseMsg)
    InputMsgStateItem imsiBaseMsg;
    @BindView(R.id.imsiServiceMsg)
    InputMsgStateItem imsiServiceMsg;
    @BindView(R.id.imsiSingleProductBuyout)
    InputMsgStateItem imsiSingleProductBuyout;
    @BindView(R.id.imsiSingleProductLease)
    InputMsgStateItem imsiSingleProductLease;
    @BindView(R.id.imsiInvoiceMsg)
    InputMsgStateItem imsiInvoiceMsg;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    private Unbinder unbinder;

    private AddContract.Presenter mPresenter;
    /**
     * Stays null until a contract id is known, either from the arguments or from an event sent
     * after a section is saved.
     */
    private Integer mContractId;
    @BindView(R.id.imsiAnnex)
    InputMsgStateItem imsiAnnex;

    //以下均用来判断fragment是否已经被点击过提交按钮了, 如果提交了就为true
    private boolean isServiceCompleted;
    /**
     * Each of these flags only ever changes from false to true; nothing in this fragment resets
     * them.
     */
    private boolean isSingleItemCompleted;
    private boolean isLeaseItemCompleted;
    private boolean isInvoiceCompleted;
    private boolean isAnnexCompleted;

    public static AddContractFragment newInstance(Bundle args) {
        AddContractFragment fragment = new AddContractFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering in onCreate and unregistering in onDestroy keeps the subscription alive
        // while the view is torn down for a replaced section. Events posted by that section are
        // therefore still recorded and applied on return.
        super.onCreate(savedInstanceState);
        //注册事件订阅者
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contract_add_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //标题
        setActivityTitle(R.string.title_add_contract);


        Bundle arguments = getArguments();
        // A value of 0 means no contract id was passed, which marks a brand-new contract; only
        // then is the draft box button added.
        int contractId = getArguments().getInt("contractId");
        if (contractId != 0) {
            mContractId = contractId;
            arguments.putInt("contractId", mContractId);
        } else {
            //草稿箱
            getTopBar().addRightTextButton(R.string.action_draft_box, R.id.button_draft_box)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转至草稿箱
                            FragmentUtils.replace(AddContractFragment.this,
                                    ContractDraftBoxFragment.newInstance(getArguments()),
                                    false,
                                    R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);

                        }
                    });
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        //新增合同时点击保存草稿箱请求返回的合同id，如果不为空，则显示各板块完成状态
        if (mContractId != null) {
            // Refreshes every section's completion state from the server whenever a contract id is
            // known, including after returning from a section.
            mPresenter.getContractStatus();

            // Keeps the id in the arguments, so sections opened afterwards with getArguments()
            // work on the same contract.
            getArguments().putInt("contractId", mContractId);

        }

        // Applies flags gathered from events while this view was away. For example, a service
        // section that reports completion sets isServiceCompleted, and that item is marked here.
        if (isServiceCompleted) {
            imsiServiceMsg.isCompleted();
        }
        if (isSingleItemCompleted) {
            imsiSingleProductBuyout.isCompleted();
        }
        if (isLeaseItemCompleted) {
            imsiSingleProductLease.isCompleted();
        }
        if (isInvoiceCompleted) {
            imsiInvoiceMsg.isCompleted();
        }
        if (isAnnexCompleted) {
            imsiAnnex.isCompleted();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解注册
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onBaseMsgEvent(ContractMsgEvent event) {

        // A null id in an event leaves any earlier id in place.
        if (event.getId() != null) {
            //获取子fragment 保存合同返回的contractId
            mContractId = event.getId();
        }
        // Only true values are copied, so an event reporting false never clears a section already
        // marked complete.
        if (event.isServiceCompleted()) {
            isServiceCompleted = event.isServiceCompleted();
        }

        if (event.isSingleItemCompleted()) {
            isSingleItemCompleted = event.isSingleItemCompleted();
        }
        if (event.isLeaseItemCompleted()) {
            isLeaseItemCompleted = event.isLeaseItemCompleted();
        }
        if (event.isInvoiceCompleted()) {
            isInvoiceCompleted = event.isInvoiceCompleted();
        }
        if (event.isAnnexCompleted()) {
            isAnnexCompleted = event.isAnnexCompleted();
        }
    }

    @Override
    protected void initData() {
        // The presenter's constructor registers itself with this fragment through setPresenter.
        new AddContractPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btnCommit, R.id.btnSaveDraft, R.id.imsiAnnex, R.id.imsiBaseMsg, R.id.imsiInvoiceMsg, R.id.imsiServiceMsg, R.id.imsiSingleProductBuyout, R.id.imsiSingleProductLease, R.id.imsiPromotions})
    public void onViewClicked(View view) {
        Fragment find;
        switch (view.getId()) {
            //保存草稿箱
            case R.id.btnSaveDraft:
                mPresenter.saveToDraftBox();
                break;
            case R.id.btnCommit:
                //提交合同
                mPresenter.commit();
                break;

            case R.id.imsiAnnex:
                // Unlike the other sections, the annex reuses an existing fragment instance if the
                // manager already holds one.
                find = FragmentUtils.findFragment(mSupportFragmentManager, AnnexFragment.class);
                if (find == null) {

                    AnnexFragment fragment = AnnexFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, fragment, mLayoutResId,
                            true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    // Shows the existing annex fragment and hides this one instead of creating a
                    // new instance.
                    FragmentUtils.showHide(find, this);
                }
                break;
            case R.id.imsiBaseMsg:
                //基本信息板块
                FragmentUtils.replace(this, ContractBaseMsgFragment.newInstance(getArguments()),
                        true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imsiInvoiceMsg:
                //开票信息
                FragmentUtils.replace(this, InvoiceMsgFragment.newInstance(getArguments()),
                        true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);

                break;
            case R.id.imsiServiceMsg:
                //服务信息
                FragmentUtils.replace(this, ContractServiceMsgFragment.newInstance(getArguments()),
                        true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);

                break;
            case R.id.imsiSingleProductBuyout:
                //单品买断板块
                FragmentUtils.replace(this, SingleProductFragment.newInstance(getArguments()),
                        true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);

                break;
            case R.id.imsiSingleProductLease:
                //单品租赁板块
                FragmentUtils.replace(this, LeaseProductFragment.newInstance(getArguments()),
                        true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imsiPromotions:
                //优惠活动
                FragmentUtils.replace(this, ContractPromotionsFragment.newInstance(getArguments()),
                        true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
        }
    }

    @Override
    public Integer getUserId() {
        // Bundle.getInt returns 0 when "usedId" is absent.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getContractId() {
        // May return null for a new contract that has not been saved yet.
        return mContractId;
    }

    @Override
    public void commitSuccess() {
        //提交成功，则表示新增合同操作已完成，此时应该自动退出，返回上一页
        baseActivity.finish();
    }

    @Override
    public void setContractStatus(ContractStatusBean contractStatusBean) {
        //设置板块状态
        int isBaseMsgComplete = contractStatusBean.getContractInfo();
        int isServiceComplete = contractStatusBean.getContractService();
        int isSingleComplete = contractStatusBean.getContractSingleItem();
        int isLeaseComplete = contractStatusBean.getContractRentItem();
        int isInvoiceComplete = contractStatusBean.getInvoice();
        int isAnnexComplete = contractStatusBean.getSxContractAttachment();
        //渲染板块完成状态
        if (isBaseMsgComplete == 1) {
            imsiBaseMsg.isCompleted();
        }
        if (isServiceComplete == 1) {
            imsiServiceMsg.isCompleted();
        }
        if (isSingleComplete == 1) {
            imsiSingleProductBuyout.isCompleted();
        }
        if (isLeaseComplete == 1) {
            imsiSingleProductLease.isCompleted();
        }
        if (isInvoiceComplete == 1) {
            imsiInvoiceMsg.isCompleted();
        }
        if (isAnnexComplete == 1) {
            imsiAnnex.isCompleted();

        }


    }

    @Override
    public void setPresenter(AddContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Presenter requests are disposed on pause, so replies that arrive after the user leaves
        // this screen are ignored.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showLoadingDialog() {
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }
}
