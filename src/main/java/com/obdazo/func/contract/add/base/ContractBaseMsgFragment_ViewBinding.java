/*
 * Connects ContractBaseMsgFragment's view fields and string arrays to a given root view, forwards
 * clicks on six rows to onViewClicked, and undoes all of this in unbind. The constructor looks up
 * each id with the required-view helpers, which fail when a view is missing or has the wrong type.
 * Clickable rows are also kept in private fields so that unbind can detach their listeners after
 * the fragment's fields are cleared. unbind works once only: it nulls the target first, so a
 * second call throws IllegalStateException.
 */
package com.obdazo.func.contract.add.base;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ContractBaseMsgFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind, and that is what marks the bindings as
   * cleared.
   */
  private ContractBaseMsgFragment target;

  /**
   * The clickable rows are held here because the fragment's own fields are nulled before the
   * listeners are removed.
   */
  private View imContractExpirationDateView;
  private View imSettlementMethodView;
  private View imBillingMonthView;
  private View imPrepaymentPeriodUnitView;
  private View imRenewDeptView;
  private View imRenewerView;

  public ContractBaseMsgFragment_ViewBinding(final ContractBaseMsgFragment target, View source) {
    this.target = target;

    View view;
    target.imContractNum = Utils.findRequiredViewAsType(source, R.id.imContractNum, "field 'imContractNum'", InputMsgItem.class);
    target.imContractName = Utils.findRequiredViewAsType(source, R.id.imContractName, "field 'imContractName'", InputMsgItem.class);
    target.imContractPrincipal = Utils.findRequiredViewAsType(source, R.id.imContractPrincipal, "field 'imContractPrincipal'", InputMsgItem.class);
    target.imIDNum = Utils.findRequiredViewAsType(source, R.id.imIDNum, "field 'imIDNum'", InputMsgItem.class);
    target.imPhone = Utils.findRequiredViewAsType(source, R.id.imPhone, "field 'imPhone'", InputMsgItem.class);
    target.imSalesmanName = Utils.findRequiredViewAsType(source, R.id.imSalesmanName, "field 'imSalesmanName'", InputMsgItem.class);
    target.imBusinessUnit = Utils.findRequiredViewAsType(source, R.id.imBusinessUnit, "field 'imBusinessUnit'", InputMsgItem.class);
    // The row is fetched as a plain View to attach the listener, then cast to InputMsgItem for the
    // field. The description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.imContractExpirationDate, "field 'imContractExpirationDate' and method 'onViewClicked'");
    target.imContractExpirationDate = Utils.castView(view, R.id.imContractExpirationDate, "field 'imContractExpirationDate'", InputMsgItem.class);
    imContractExpirationDateView = view;
    // The debouncing listener forwards the clicked view to onViewClicked and ignores a click that
    // follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imSettlementMethod, "field 'imSettlementMethod' and method 'onViewClicked'");
    target.imSettlementMethod = Utils.castView(view, R.id.imSettlementMethod, "field 'imSettlementMethod'", InputMsgItem.class);
    imSettlementMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The prepayment period, billing date and claim amount rows are only looked up, with no click
    // handler.
    target.imPrepaymentPeriod = Utils.findRequiredViewAsType(source, R.id.imPrepaymentPeriod, "field 'imPrepaymentPeriod'", InputMsgItem.class);
    view = Utils.findRequiredView(source, R.id.imBillingMonth, "field 'imBillingMonth' and method 'onViewClicked'");
    target.imBillingMonth = Utils.castView(view, R.id.imBillingMonth, "field 'imBillingMonth'", InputMsgItem.class);
    imBillingMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imBillingDate = Utils.findRequiredViewAsType(source, R.id.imBillingDate, "field 'imBillingDate'", InputMsgItem.class);
    view = Utils.findRequiredView(source, R.id.imPrepaymentPeriodUnit, "field 'imPrepaymentPeriodUnit' and method 'onViewClicked'");
    target.imPrepaymentPeriodUnit = Utils.castView(view, R.id.imPrepaymentPeriodUnit, "field 'imPrepaymentPeriodUnit'", InputMsgItem.class);
    imPrepaymentPeriodUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.imRenewDept, "field 'imRenewDept' and method 'onViewClicked'");
    target.imRenewDept = Utils.castView(view, R.id.imRenewDept, "field 'imRenewDept'", InputMsgItem.class);
    imRenewDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imRenewer, "field 'imRenewer' and method 'onViewClicked'");
    target.imRenewer = Utils.castView(view, R.id.imRenewer, "field 'imRenewer'", InputMsgItem.class);
    imRenewerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imClaimAmount = Utils.findRequiredViewAsType(source, R.id.imClaimAmount, "field 'imClaimAmount'", InputMsgItem.class);
    // The arrays come from the resources of the source view's context, filling the fragment's
    // @BindArray fields.
    Resources res = source.getContext().getResources();
    target.timeUnitArray = res.getStringArray(R.array.time_unit);
    target.settlementMethodArray = res.getStringArray(R.array.settlement_method);
    target.allMonthArray = res.getStringArray(R.array.all_month);
  }

  @Override
  public void unbind() {
    ContractBaseMsgFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the already nulled listener
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound view field on the fragment is cleared, so nothing may read the rows after this
    // point.
    target.imContractNum = null;
    target.imContractName = null;
    target.imContractPrincipal = null;
    target.imIDNum = null;
    target.imPhone = null;
    target.imSalesmanName = null;
    target.imBusinessUnit = null;
    target.imContractExpirationDate = null;
    target.imSettlementMethod = null;
    target.imPrepaymentPeriod = null;
    target.imBillingMonth = null;
    target.imBillingDate = null;
    target.imPrepaymentPeriodUnit = null;
    target.topBar = null;
    target.imRenewDept = null;
    target.imRenewer = null;
    target.imClaimAmount = null;

    // Each listener is removed before the reference is dropped, so the rows no longer call back
    // into the fragment.
    imContractExpirationDateView.setOnClickListener(null);
    imContractExpirationDateView = null;
    imSettlementMethodView.setOnClickListener(null);
    imSettlementMethodView = null;
    imBillingMonthView.setOnClickListener(null);
    imBillingMonthView = null;
    imPrepaymentPeriodUnitView.setOnClickListener(null);
    imPrepaymentPeriodUnitView = null;
    imRenewDeptView.setOnClickListener(null);
    imRenewDeptView = null;
    imRenewerView.setOnClickListener(null);
    imRenewerView = null;
  }
}
