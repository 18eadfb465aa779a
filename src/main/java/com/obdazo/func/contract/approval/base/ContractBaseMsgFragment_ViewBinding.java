/*
 * Fills the twelve InputMsgItem fields of ContractBaseMsgFragment from the inflated layout. It
 * also loads the fragment's two string arrays from the resources of the layout's context. Each
 * lookup throws an exception naming the field when the id is missing or its view is not an
 * InputMsgItem. No click handling is set up, so unbind only clears the twelve view fields and
 * marks the binding as used. unbind may run only once.
 */
package com.obdazo.func.contract.approval.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class ContractBaseMsgFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws instead of clearing the fields twice.
   */
  private ContractBaseMsgFragment target;

  public ContractBaseMsgFragment_ViewBinding(ContractBaseMsgFragment target, View source) {
    this.target = target;

    target.imContractNum = Utils.findRequiredViewAsType(source, R.id.imContractNum, "field 'imContractNum'", InputMsgItem.class);
    target.imContractName = Utils.findRequiredViewAsType(source, R.id.imContractName, "field 'imContractName'", InputMsgItem.class);
    target.imContractPrincipal = Utils.findRequiredViewAsType(source, R.id.imContractPrincipal, "field 'imContractPrincipal'", InputMsgItem.class);
    target.imIDNum = Utils.findRequiredViewAsType(source, R.id.imIDNum, "field 'imIDNum'", InputMsgItem.class);
    target.imPhone = Utils.findRequiredViewAsType(source, R.id.imPhone, "field 'imPhone'", InputMsgItem.class);
    target.imSalesmanName = Utils.findRequiredViewAsType(source, R.id.imSalesmanName, "field 'imSalesmanName'", InputMsgItem.class);
    target.imBusinessUnit = Utils.findRequiredViewAsType(source, R.id.imBusinessUnit, "field 'imBusinessUnit'", InputMsgItem.class);
    target.imContractExpirationDate = Utils.findRequiredViewAsType(source, R.id.imContractExpirationDate, "field 'imContractExpirationDate'", InputMsgItem.class);
    target.imSettlementMethod = Utils.findRequiredViewAsType(source, R.id.imSettlementMethod, "field 'imSettlementMethod'", InputMsgItem.class);
    target.imPrepaymentPeriod = Utils.findRequiredViewAsType(source, R.id.imPrepaymentPeriod, "field 'imPrepaymentPeriod'", InputMsgItem.class);
    target.imBillingMonth = Utils.findRequiredViewAsType(source, R.id.imBillingMonth, "field 'imBillingMonth'", InputMsgItem.class);
    target.imBillingDate = Utils.findRequiredViewAsType(source, R.id.imBillingDate, "field 'imBillingDate'", InputMsgItem.class);
    // Both arrays are read once, here. setBaseMsg later looks up settlement method labels in
    // settlementMethodArray by index.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.settlementMethodArray = res.getStringArray(R.array.settlement_method);
    target.allMonthArray = res.getStringArray(R.array.all_month);
  }

  @Override
  public void unbind() {
    ContractBaseMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are dropped, so the fragment no longer holds the released view
    // hierarchy. The string arrays stay on the fragment.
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
  }
}
