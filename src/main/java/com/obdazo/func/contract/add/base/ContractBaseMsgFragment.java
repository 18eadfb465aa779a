/*
 * Shows and collects a contract's base information in a form of InputMsgItem rows, and hands it to
 * a presenter through the BaseMsgContract.View getters. The arguments bundle supplies the salesman
 * name, the department, the user and company ids, and an optional contract id. A non-zero contract
 * id makes onViewCreated ask the presenter for the stored contract, which comes back through
 * setBaseMsg. Row clicks open date, menu and multi-choice dialogs, and the picked values are kept
 * in fields that the getters return later; renew department and renewer choices come from
 * presenter lists. The top-bar commit button calls commitBaseMsg, and commitSuccess then posts an
 * event and pops this fragment.
 */
package com.obdazo.func.contract.add.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.event.ContractMsgEvent;
import com.obdazo.data.remote.contract.GetBaseMsgBean;
import com.obdazo.data.remote.contract.GetRenewDeptBean;
import com.obdazo.data.remote.contract.GetRenewerBean;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.listener.DateDialogListener;
import com.obdazo.listener.MultiChoiceDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.utils.MTimeUtils;
import com.obdazo.widget.InputMsgItem;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ContractBaseMsgFragment extends BaseFragment
    implements BaseMsgContract.View {
  @BindView(R.id.imContractNum) InputMsgItem imContractNum;
  @BindView(R.id.imContractName) InputMsgItem imContractName;
  @BindView(R.id.imContractPrincipal) InputMsgItem imContractPrincipal;
  @BindView(R.id.imIDNum) InputMsgItem imIDNum;
  @BindView(R.id.imPhone) InputMsgItem imPhone;
  @BindView(R.id.imSalesmanName) InputMsgItem imSalesmanName;
  @BindView(R.id.imBusinessUnit) InputMsgItem imBusinessUnit;
  @BindView(R.id.imContractExpirationDate) InputMsgItem imContractExpirationDate;
  @BindView(R.id.imSettlementMethod) InputMsgItem imSettlementMethod;
  @BindView(R.id.imPrepaymentPeriod) InputMsgItem imPrepaymentPeriod;
  @BindView(R.id.imBillingMonth) InputMsgItem imBillingMonth;
  @BindView(R.id.imBillingDate) InputMsgItem imBillingDate;
  @BindView(R.id.imPrepaymentPeriodUnit) InputMsgItem imPrepaymentPeriodUnit;
  @BindView(R.id.topBar) QMUITopBarLayout topBar;
  @BindView(R.id.imRenewDept) InputMsgItem imRenewDept;
  @BindView(R.id.imRenewer) InputMsgItem imRenewer;
  @BindView(R.id.imClaimAmount) InputMsgItem imClaimAmount;

  @BindArray(R.array.time_unit) String[] timeUnitArray;
  @BindArray(R.array.settlement_method) String[] settlementMethodArray;
  @BindArray(R.array.all_month) String[] allMonthArray;

  private BaseMsgContract.Presenter mPresenter;
  private Unbinder unbinder;
  /**
   * Start and end of the contract range, kept apart from the displayed "start - end" text. They
   * are yyyy-MM-dd strings when picked here, or the simplified form when a contract is loaded.
   */
  private String mStartDate;
  private String mEndDate;
  /**
   * Index into settlementMethodArray, and null until a method is picked or loaded. Index 0 is the
   * one case that shows and reports the prepayment period rows.
   */
  private Integer mSettlementMethod;
  /**
   * Ids taken from the presenter-supplied lists at the picked position. A null mRenewDeptId stops
   * the renewer list from being requested.
   */
  private Integer mRenewDeptId, mRenewerId;
  /**
   * Set only when the arguments carry a non-zero contractId, so it stays null for a new contract.
   */
  private Integer mContractId;

  @Override protected void initData() {
    Bundle bundle = getArguments();
    String name = bundle.getString("userName");
    String dept = bundle.getString("dept");
    imSalesmanName.setContent(name);
    imBusinessUnit.setContent(dept);
    imClaimAmount.setAccessoryText(R.string.unit_ten_thousand_yuan);
    // The new presenter is not stored here; mPresenter is only assigned in setPresenter, and the
    // later lifecycle methods dereference it.
    new BaseMsgPresenter(this);
  }

  @Override protected void initListener() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.contract_base_msg_fragment, container, false);
    // The Unbinder is kept so that onDestroyView can clear the bound view fields and the click
    // listeners.
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setActivityTitle(R.string.title_base_msg);
    getTopBar()
        .addRightTextButton(R.string.action_commit, R.id.button_commit)
        .setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            mPresenter.commitBaseMsg();
          }
        });
    // getInt returns 0 for a missing key, so 0 means a new contract and nothing is loaded.
    Integer id = getArguments().getInt("contractId");
    if (id != 0) {
      mContractId = id;
      mPresenter.getBaseMsg();
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    mPresenter.onDestroy();
    // After this the bound view fields are null, so no getter that reads a row may run later.
    unbinder.unbind();
  }

  public static ContractBaseMsgFragment newInstance(Bundle bundle) {
    ContractBaseMsgFragment fragment = new ContractBaseMsgFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @OnClick({
      R.id.imContractExpirationDate, R.id.imSettlementMethod, R.id.imRenewDept,
      R.id.imRenewer, R.id.imBillingMonth, R.id.imPrepaymentPeriodUnit
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.imContractExpirationDate:
        // Two chained date dialogs. mStartDate is written as soon as the first date is chosen,
        // while mEndDate and the row text change only when the second dialog succeeds.
        DialogUtils.showCommonDateDialg(baseContext, getString(R.string.desc_date_start), true,
            true, true, false, false, false, new DateDialogListener() {
              @Override public void onSuccess(Date date) {
                SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                mStartDate = TimeUtils.date2String(date, simpleDateFormat);
                DialogUtils.showCommonDateDialg(baseContext, getString(R.string.desc_date_end), true,
                    true, true, false, false, false, new DateDialogListener() {
                      @Override public void onSuccess(Date date) {
                        SimpleDateFormat simpleDateFormat =
                            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        mEndDate = TimeUtils.date2String(date, simpleDateFormat);
                        imContractExpirationDate.setContent(mStartDate + " - " + mEndDate);
                      }
                    });
              }
            });
        break;
      case R.id.imRenewDept:
        mPresenter.getRenewDept();
        break;
      case R.id.imRenewer:
        // The renewer list depends on a chosen renew department, so this shows a short toast and
        // stops until one is set.
        if (mRenewDeptId == null) {
          ToastUtils.showShort("请先选择付费部门");
          return;
        }
        mPresenter.getRenewer();
        break;
      case R.id.imSettlementMethod:
        DialogUtils.showQMenuDialog(baseContext, "", Arrays.asList(settlementMethodArray),
            new CommonDialogListener() {
              @Override public void onSuccess(String content, int position) {
                mSettlementMethod = position;
                imSettlementMethod.setContent(content);
                // Only method index 0 shows the prepayment period and unit rows; every other
                // choice hides both.
                if (position == 0) {
                  imPrepaymentPeriod.setVisibility(View.VISIBLE);
                  imPrepaymentPeriodUnit.setVisibility(View.VISIBLE);
                } else {
                  imPrepaymentPeriod.setVisibility(View.GONE);
                  imPrepaymentPeriodUnit.setVisibility(View.GONE);
                }
              }

              @Override public void onFailed(String reason, int code) {

              }
            });
        break;
      case R.id.imBillingMonth:
        DialogUtils.showQMultiChoiceDialog(baseContext, getString(R.string.desc_select_billing_month),
            allMonthArray, new MultiChoiceDialogListener() {
              @Override public void onSuccess(int[] which) {
                StringBuilder builder = new StringBuilder();
                // Joins the chosen month labels with commas in the order of which. For example,
                // which {0, 2} gives allMonthArray[0] + "," + allMonthArray[2], with no trailing
                // comma.
                for (int i = 0; i < which.length; i++) {
                  builder.append(allMonthArray[which[i]]);
                  if (i != which.length - 1) {
                    builder.append(",");
                  }
                }
                imBillingMonth.setContent(builder.toString());
              }
            });
        break;
      case R.id.imPrepaymentPeriodUnit:
        DialogUtils.showQMenuDialog(baseContext, getString(R.string.desc_time_unit), Arrays.asList(timeUnitArray),
            new CommonDialogListener() {
              @Override public void onSuccess(String content, int position) {
                imPrepaymentPeriodUnit.setContent(content);
              }

              @Override public void onFailed(String reason, int code) {

              }
            });
        break;
      default:
        break;
    }
  }

  /**
   * getInt yields 0 when the key is missing.
   */
  @Override public Integer getUserId() {
    return getArguments().getInt("usedId");
  }

  @Override public Integer getCompanyId() {
    return getArguments().getInt("companyId");
  }

  @Override public String getContractNum() {
    return imContractNum.getContent();
  }

  @Override public String getContractName() {
    return imContractName.getContent();
  }

  @Override public String getContractPrincipal() {
    return imContractPrincipal.getContent();
  }

  @Override public String getIDNum() {
    return imIDNum.getContent();
  }

  @Override public String getPhone() {
    return imPhone.getContent();
  }

  @Override public String getSalesmanName() {
    return imSalesmanName.getContent();
  }

  @Override public String getBusinessUnit() {
    return imBusinessUnit.getContent();
  }

  @Override public String getContractExpirationDate() {
    return imContractExpirationDate.getContent();
  }

  /**
   * Returns the stored picked or loaded value, not text parsed from the range row.
   */
  @Override public String getContractStartDate() {
    return mStartDate;
  }

  @Override public String getContractEndDate() {
    return mEndDate;
  }

  @Override public Integer getSettlementMethod() {
    return mSettlementMethod;
  }

  /**
   * For method 0, the row text is parsed with Integer.valueOf, which throws NumberFormatException
   * on empty or non-numeric text; other methods give null.
   */
  @Override public Integer getPrepaymentPeriod() {
    if (mSettlementMethod == 0) {
      return Integer.valueOf(imPrepaymentPeriod.getContent());
    } else {
      return null;
    }
  }

  @Override public String getPrepaymentPeriodUnit() {
    if (mSettlementMethod == 0) {
      return imPrepaymentPeriodUnit.getContent();
    } else {
      return null;
    }
  }

  @Override public String getBillingMonth() {
    return imBillingMonth.getContent();
  }

  @Override public String getBillingDate() {
    return imBillingDate.getContent();
  }

  @Override public Integer getRenewDeptId() {
    return mRenewDeptId;
  }

  @Override public Integer getRenewerId() {
    return mRenewerId;
  }

  /**
   * Empty text gives null; otherwise the text is parsed, so "12.5" becomes 12.5.
   */
  @Override public Double getClaimAmount() {
    return StringUtils.isEmpty(imClaimAmount.getContent()) ? null
        : Double.parseDouble(imClaimAmount.getContent());
  }

  @Override public Integer getContractId() {
    return mContractId;
  }

  /**
   * Posts a ContractMsgEvent that carries the returned id, then pops this fragment from the
   * activity's fragment manager.
   */
  @Override public void commitSuccess(Integer id) {
    ContractMsgEvent event = new ContractMsgEvent();
    event.setId(id);
    EventBus.getDefault().post(event);
    FragmentUtils.pop(baseActivity.getSupportFragmentManager());
  }

  @Override public void setBaseMsg(GetBaseMsgBean.ContractBean bean) {
    imContractNum.setContent(bean.getContractNum());
    imContractName.setContent(bean.getContractName());
    imContractPrincipal.setContent(bean.getContractOwner());
    imIDNum.setContent(bean.getIDCard());
    imPhone.setContent(bean.getPhone());
    imSalesmanName.setContent(bean.getCsName());
    imBusinessUnit.setContent(bean.getDeptName());
    imContractExpirationDate.setContent(
        MTimeUtils.getStandardTime(bean.getContractStartTime())
            + " - "
            + MTimeUtils.getStandardTime(bean.getContractEndTime()));
    // The loaded range is sent back as it is shown, unless another range is picked.
    mStartDate = MTimeUtils.getSimplifyTime(bean.getContractStartTime());
    mEndDate = MTimeUtils.getSimplifyTime(bean.getContractEndTime());
    mSettlementMethod = bean.getSettlementMethod();
    // The loaded method is used directly as an array index, so it must lie within
    // settlementMethodArray.
    imSettlementMethod.setContent(settlementMethodArray[mSettlementMethod]);
    // The prepayment rows are made visible here for method 0 but are never hidden, so they keep
    // whatever visibility they already had.
    if (mSettlementMethod == 0) {
      imPrepaymentPeriod.setVisibility(View.VISIBLE);
      imPrepaymentPeriodUnit.setVisibility(View.VISIBLE);
      imPrepaymentPeriod.setContent(String.valueOf(bean.getPrepaidTime()));
      imPrepaymentPeriodUnit.setContent(bean.getPrepaidTiimeUnit());
    }
    imBillingMonth.setContent(bean.getBillingMonth());
    imBillingDate.setContent(bean.getBillingDate());
    imRenewDept.setContent(bean.getRenewalDepartmentName());
    imRenewer.setContent(bean.getRenewalStaffName());
    mRenewDeptId = bean.getRenewalDepartmentId();
    mRenewerId = bean.getRenewalStaff();

    // A null amount leaves the field empty, so a later getClaimAmount gives null.
    imClaimAmount.setContent(
        bean.getClaimAmount() == null ? "" : String.valueOf(bean.getClaimAmount()));
  }

  /**
   * Labels are built in list order, so the dialog position maps back to the same bean to fetch its
   * id.
   */
  @Override public void setRenewDeptData(List<GetRenewDeptBean.ListBean> list) {
    List<String> renewDeptList = new ArrayList<>();
    for (GetRenewDeptBean.ListBean bean : list) {
      renewDeptList.add(bean.getDeptName());
    }
    DialogUtils.showQMenuDialog(baseContext, getString(R.string.desc_renew_dept), renewDeptList,
        new CommonDialogListener() {
          @Override public void onSuccess(String content, int position) {
            imRenewDept.setContent(content);
            mRenewDeptId = list.get(position).getDeptId();
          }

          @Override public void onFailed(String reason, int code) {

          }
        });
  }

  /**
   * Same position-to-bean mapping as the department list, here yielding the renewer's id.
   */
  @Override public void setRenewerData(List<GetRenewerBean.ListBean> list) {
    List<String> renewerList = new ArrayList<>();
    for (GetRenewerBean.ListBean bean : list) {
      renewerList.add(bean.getCsName());
    }
    DialogUtils.showQMenuDialog(baseContext, getString(R.string.desc_renewer), renewerList,
        new CommonDialogListener() {
          @Override public void onSuccess(String content, int position) {
            imRenewer.setContent(content);
            mRenewerId = list.get(position).getCsId();
          }

          @Override public void onFailed(String reason, int code) {

          }
        });
  }

  @Override public void setPresenter(BaseMsgContract.Presenter presenter) {
    mPresenter = presenter;
  }

  /**
   * Work bound with this transformer ends when the fragment reaches onPause.
   */
  @Override public LifecycleTransformer getFragmentLifecycle() {
    return bindUntilEvent(FragmentEvent.PAUSE);
  }

  /**
   * Shows the loading dialog held by the base class; hideLoadingDialog dismisses the same dialog.
   */
  @Override public void showLoadingDialog() {
    baseLoadingDialog.show();
  }

  @Override public void hideLoadingDialog() {
    baseLoadingDialog.dismiss();
  }
}
