/*
 * Shows one contract's base information as a column of read-only rows. initData creates the
 * presenter, whose constructor hands itself back through setPresenter. onViewCreated then asks it
 * to load, and the presenter calls getUserId and getContractId and later setBaseMsg with the
 * result. onDestroyView ends the presenter before releasing the bound views. The presenter must
 * already exist when onViewCreated runs, so initData has to be called earlier.
 */
package com.obdazo.func.contract.executing.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.contract.GetBaseMsgBean;
import com.obdazo.utils.MTimeUtils;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class ExecutingContractBaseMsgFragment extends BaseFragment
        implements ExecutingContractBaseMsgContract.View {
    private Unbinder unbinder;
    @BindView(R.id.imContractNum)
    InputMsgItem imContractNum;
    @BindView(R.id.imContractName)
    InputMsgItem imContractName;
    @BindView(R.id.imContractPrincipal)
    InputMsgItem imContractPrincipal;
    @BindView(R.id.imIDNum)
    InputMsgItem imIDNum;
    @BindView(R.id.imPhone)
    InputMsgItem imPhone;
    @BindView(R.id.imSalesmanName)
    InputMsgItem imSalesmanName;
    @BindView(R.id.imBusinessUnit)
    InputMsgItem imBusinessUnit;
    @BindView(R.id.imContractExpirationDate)
    InputMsgItem imContractExpirationDate;
    @BindView(R.id.imSettlementMethod)
    InputMsgItem imSettlementMethod;
    @BindView(R.id.imPrepaymentPeriod)
    InputMsgItem imPrepaymentPeriod;
    @BindView(R.id.imBillingMonth)
    InputMsgItem imBillingMonth;
    @BindView(R.id.imBillingDate)
    InputMsgItem imBillingDate;
    @BindView(R.id.imLastBillingDate)
    InputMsgItem imLastBillingDate;
    @BindView(R.id.imDistanceNextBillingDate)
    InputMsgItem imDistanceNextBillingDate;
    @BindView(R.id.imPaidFor)
    InputMsgItem imPaidFor;
    @BindView(R.id.imUnPaidFor)
    InputMsgItem imUnPaidFor;
    @BindView(R.id.imContractExpirationDays)
    InputMsgItem imContractExpirationDays;
    @BindView(R.id.imSiteAmount)
    InputMsgItem imSiteAmount;
    /**
     * Row text for each settlement method code: setBaseMsg indexes this array with the code
     * returned by the server.
     */
    @BindArray(R.array.settlement_method)
    String[] settlementMethodArray;
    @BindArray(R.array.all_month)
    String[] allMonthArray;

    /**
     * Settlement method code from the last loaded bean; code 0 also makes the prepayment row
     * visible.
     */
    private Integer mSettlementMethod;

    private ExecutingContractBaseMsgContract.Presenter mPresenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contract_executing_base_msg_fragment, container, false);
        // Kept so that onDestroyView can clear every bound view field again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_base_msg);
        // Starts the request as soon as the view exists; the result arrives later through
        // setBaseMsg.
        mPresenter.getBaseMsg();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is ended before unbind, so it drops its view reference before the row
        // fields become null.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        // The instance is not stored here; its constructor registers itself through setPresenter,
        // which fills mPresenter.
        new ExecutingContractBaseMsgPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Callers pass the ids in args under the int keys "contractId" and "usedId", which are read
     * back by the two getters below.
     */
    public static ExecutingContractBaseMsgFragment newInstance(Bundle args) {
        ExecutingContractBaseMsgFragment fragment = new ExecutingContractBaseMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Integer getContractId() {
        // getInt yields 0 when the key is absent, and 0 is turned into null, so a missing contract
        // id is sent to the server as null rather than 0.
        Integer contractId = getArguments().getInt("contractId");
        return contractId == 0 ? null : contractId;
    }

    @Override
    public Integer getUserId() {
        // Unlike the contract id, an absent "usedId" stays 0 and is sent as 0.
        return getArguments().getInt("usedId");
    }

    @Override
    public void setBaseMsg(GetBaseMsgBean.ContractBean bean) {
        imContractNum.setContent(bean.getContractNum());
        imContractName.setContent(bean.getContractName());
        imContractPrincipal.setContent(bean.getContractOwner());
        imIDNum.setContent(bean.getIDCard());
        imPhone.setContent(bean.getPhone());
        imSalesmanName.setContent(bean.getCsName());
        imBusinessUnit.setContent(bean.getDeptName());
        // Start and end are both shortened by getSimplifyTime and joined with " - " into one
        // period text.
        imContractExpirationDate.setContent(MTimeUtils.getSimplifyTime(bean.getContractStartTime())
                + " - " + MTimeUtils.getSimplifyTime(bean.getContractEndTime()));
        mSettlementMethod = bean.getSettlementMethod();
        // The code is used directly as an array index; for example, code 0 shows the first entry
        // of the settlement_method array.
        imSettlementMethod.setContent(settlementMethodArray[mSettlementMethod]);
        // Only code 0 touches the prepayment row; for any other code its visibility stays as the
        // layout defined it.
        if (mSettlementMethod == 0) {
            imPrepaymentPeriod.setVisibility(View.VISIBLE);
            // Period and unit are joined with no separator between them.
            imPrepaymentPeriod.setContent(bean.getPrepaidTime() + bean.getPrepaidTiimeUnit());
        }
        imBillingMonth.setContent(bean.getBillingMonth());
        imBillingDate.setContent(bean.getBillingDate());
        // The last billing time uses getStandardTime, whereas the contract period above uses the
        // shorter getSimplifyTime format.
        imLastBillingDate.setContent(MTimeUtils.getStandardTime(bean.getLastBillingTime()));
        // Day counts get a day character appended, and the amounts on the next lines get a yuan
        // character.
        imDistanceNextBillingDate.setContent(bean.getRemainingBillingDays() + "天");
        imPaidFor.setContent(bean.getSumOfActualBillAmount() + "元");
        imUnPaidFor.setContent(bean.getSumOfUncollectedBillAmount() + "元");
        imContractExpirationDays.setContent(bean.getRemainingContractDays() + "天");
        // siteNum is converted with String.valueOf because setContent is given text.
        imSiteAmount.setContent(String.valueOf(bean.getSiteNum()));
    }


    @Override
    public void setPresenter(ExecutingContractBaseMsgContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests are disposed at DESTROY_VIEW, so a response arriving after the view is
        // destroyed is dropped and the loading dialog is not dismissed by it.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void showLoadingDialog() {
        // baseLoadingDialog is inherited from BaseFragment; the presenter shows it here and hides
        // it again through the method below.
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }
}
