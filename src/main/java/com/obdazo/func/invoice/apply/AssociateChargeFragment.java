/*
 * Collects the inputs for a new link between an invoice record and a charge, and submits them
 * through AssociateChargePresenter when the confirm button in the top bar is pressed. Tapping the
 * customer or contract row opens SearchContractFragment, and tapping the charge row opens
 * SelectChargeFragment after the current contract id is written into the shared arguments. The
 * amount is typed into imAmount and parsed only when getAmount is called. On success the back
 * stack is popped.
 */
package com.obdazo.func.invoice.apply;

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
import com.blankj.utilcode.util.StringUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.charge.GetContractListBean;
import com.obdazo.data.remote.invoice.GetChargeBean;
import com.obdazo.func.charge.add.base.SearchContractFragment;
import com.obdazo.widget.InputMsgItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Form for picking a contract and charge and sending a new link; the contract and charge choices
 * arrive through EventBus.
 */
public class AssociateChargeFragment extends BaseFragment implements AssociateChargeContract.View {

    @BindView(R.id.imCustomerName)
    InputMsgItem imCustomerName;
    @BindView(R.id.imContract)
    InputMsgItem imContract;
    @BindView(R.id.imCharges)
    InputMsgItem imCharges;
    @BindView(R.id.imAmount)
    InputMsgItem imAmount;

    private AssociateChargeContract.Presenter mPresenter;

    private Unbinder unbinder;

    /**
     * Starts at 0 and stays 0 until a contract event arrives, so the charge picker receives 0 if
     * no contract has been chosen.
     */
    private int mContractId;
    /**
     * Boxed so that it stays null until a charge is chosen, and getFeeId hands that null to the
     * presenter.
     */
    private Integer mFeeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so it spans view recreation, while the
        // subscriber methods write to bound views.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.invoice_add_associated_bill_fragment, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTopBar().addRightTextButton(R.string.action_confirm, R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter reads every value through this view's getters at the moment
                // confirm is pressed.
                mPresenter.associateCharge();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's references before the bound views are cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static AssociateChargeFragment newInstance(Bundle bundle) {
        AssociateChargeFragment fragment = new AssociateChargeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe
    public void onContractMsgEvent(GetContractListBean.ListBean bean) {
        // The contract id is kept for the charge picker, and the contract's name and number fill
        // the two display rows.
        mContractId = bean.getId();
        imCustomerName.setContent(bean.getContractName());
        imContract.setContent(bean.getContractNum());
    }

    /**
     * The charge chosen on SelectChargeFragment.
     */
    @Subscribe
    public void onChargeMsgEvent(GetChargeBean.ListBean bean) {
        mFeeId = bean.getId();
        // Only the charge amount is displayed, while the id is what gets submitted.
        imCharges.setContent(String.valueOf(bean.getChargeAmount()));
    }

    @Override
    protected void initData() {
        new AssociateChargePresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public Integer getFeeId() {
        // Null until onChargeMsgEvent has run.
        return mFeeId;
    }

    @Override
    public Integer getUserId() {
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getInvoiceRecordId() {
        return getArguments().getInt("invoiceRecordId");
    }

    @Override
    public void setPresenter(AssociateChargeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Double getAmount() {
        try {
            // Empty text and text that Double.parseDouble rejects both give null; for example
            // "12.5" gives 12.5, while "abc" or "" gives null.
            return StringUtils.isEmpty(imAmount.getContent()) ? null : Double.parseDouble(imAmount.getContent());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void associateSuccess() {
        // FragmentUtils.pop pops the top entry of the back stack.
        FragmentUtils.pop(mSupportFragmentManager);
    }

    @OnClick({R.id.imCustomerName, R.id.imContract, R.id.imCharges})
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.imCustomerName:
            case R.id.imContract:
                // An existing SearchContractFragment is only shown. Otherwise a new one, built
                // with the same arguments, is added (not replaced) over mLayoutResId on the back
                // stack, so this fragment and its filled rows remain underneath.
                Fragment fragment = FragmentUtils.findFragment(mSupportFragmentManager, SearchContractFragment.class);
                if (fragment == null) {
                    fragment = SearchContractFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, fragment, mLayoutResId, true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(fragment, this);
                }
                break;
            case R.id.imCharges:
                fragment = FragmentUtils.findFragment(mSupportFragmentManager, SelectChargeFragment.class);
                // The charges listed are the chosen contract's.
                getArguments().putInt("contractId", mContractId);
                if (fragment == null) {
                    fragment = SelectChargeFragment.newInstance(getArguments());
                    FragmentUtils.add(mSupportFragmentManager, fragment, mLayoutResId, true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    FragmentUtils.showHide(fragment, this);
                }
                break;
        }
    }
}
