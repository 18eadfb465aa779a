/*
 * Shows the base details of one contract as read-only rows. initData creates a
 * ContractBaseMsgPresenter, whose constructor hands itself back through setPresenter.
 * onViewCreated then asks the presenter to load, and the ids for that request are read from this
 * fragment's arguments. The presenter delivers the result on the main thread through setBaseMsg.
 * onDestroyView detaches the presenter before releasing the bound views.
 */
package com.obdazo.func.contract.approval.base;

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

public class ContractBaseMsgFragment extends BaseFragment implements BaseMsgContract.View {

  @BindArray(R.array.all_month)
  String[] allMonthArray;
  @BindArray(R.array.settlement_method)
  String[] settlementMethodArray;
  @BindView(R.id.imBillingDate)
  InputMsgItem imBillingDate;
  @BindView(R.id.imBillingMonth)
  InputMsgItem imBillingMonth;
  @BindView(R.id.imBusinessUnit)
  InputMsgItem imBusinessUnit;
  @BindView(R.id.imContractExpirationDate)
  InputMsgItem imContractExpirationDate;
  @BindView(R.id.imContractName)
  InputMsgItem imContractName;
  @BindView(R.id.imContractNum)
  InputMsgItem imContractNum;
  @BindView(R.id.imContractPrincipal)
  InputMsgItem imContractPrincipal;
  @BindView(R.id.imIDNum)
  InputMsgItem imIDNum;
  @BindView(R.id.imPhone)
  InputMsgItem imPhone;
  @BindView(R.id.imPrepaymentPeriod)
  InputMsgItem imPrepaymentPeriod;
  @BindView(R.id.imSalesmanName)
  InputMsgItem imSalesmanName;
  @BindView(R.id.imSettlementMethod)
  InputMsgItem imSettlementMethod;
  /**
   * Assigned only by setPresenter. The getBaseMsg and onDestroy calls both need it to be set
   * first.
   */
  private BaseMsgContract.Presenter mPresenter;
  /**
   * Index into settlementMethodArray, taken from the last loaded contract. A value of 0 is the
   * prepaid case.
   */
  private Integer mSettlementMethod;
  private Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.contract_approve_base_msg_fragment, container, false);
    // Binding fills the @BindView fields and both string arrays. setBaseMsg indexes
    // settlementMethodArray, so it must run after this.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setActivityTitle(R.string.title_base_msg);
    mPresenter.getBaseMsg();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the presenter's view and service first; unbind then releases the views.
    mPresenter.onDestroy();
    unbinder.unbind();
  }

  public static ContractBaseMsgFragment newInstance(Bundle args) {
    ContractBaseMsgFragment fragment = new ContractBaseMsgFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initData() {
    // Create the presenter
    new ContractBaseMsgPresenter(this);
  }

  @Override
  protected void initListener() {

  }

  @Override
  public Integer getContractId() {
    // Bundle.getInt yields 0 when the key is absent, and 0 is then mapped to null. With no
    // "contractId" argument, the service receives a null contract id.
    Integer integer = getArguments().getInt("contractId");
    if (integer == 0) {
      return null;
    }
    return integer;
  }

  @Override
  public Integer getUserId() {
    // Reads the key "usedId". Without that argument this returns 0, not null.
    return getArguments().getInt("usedId");
  }

  @Override
  public void setBaseMsg(GetBaseMsgBean.ContractBean baseMsg) {
    imContractNum.setContent(baseMsg.getContractNum());
    imContractName.setContent(baseMsg.getContractName());
    imContractPrincipal.setContent(baseMsg.getContractOwner());
    imIDNum.setContent(baseMsg.getIDCard());
    imPhone.setContent(baseMsg.getPhone());
    imSalesmanName.setContent(baseMsg.getCsName());
    imBusinessUnit.setContent(baseMsg.getDeptName());

    StringBuilder contractDate = new StringBuilder();
    // The row reads "start - end", with each side converted by MTimeUtils.getStandardTime.
    contractDate.append(MTimeUtils.getStandardTime(baseMsg.getContractStartTime()))
        .append(" - ")
        .append(MTimeUtils.getStandardTime(baseMsg.getContractEndTime()));
    imContractExpirationDate.setContent(contractDate.toString());

    // 设置结算方式
    mSettlementMethod = baseMsg.getSettlementMethod();
    // The settlement method value is unboxed and used as an index. It must therefore be non-null
    // and a valid position in settlementMethodArray.
    imSettlementMethod.setContent(settlementMethodArray[mSettlementMethod]);
    // Only for method 0 is the prepayment row made visible. It is filled from getPrepaidTime and
    // getPrepaidTiimeUnit.
    if (mSettlementMethod == 0) {
      //预付
      imPrepaymentPeriod.setVisibility(View.VISIBLE);
      imPrepaymentPeriod
          .setContent(baseMsg.getPrepaidTime() + baseMsg.getPrepaidTiimeUnit());
    }
    //每个月的
    imBillingMonth.setContent(baseMsg.getBillingMonth());
    //具体日期
    imBillingDate.setContent(baseMsg.getBillingDate());
  }

  @Override
  public void setPresenter(BaseMsgContract.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override
  public LifecycleTransformer getFragmentLifecycle() {
    // A subscription composed with this transformer is disposed when the fragment pauses. A
    // response arriving after that point does not reach setBaseMsg.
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
