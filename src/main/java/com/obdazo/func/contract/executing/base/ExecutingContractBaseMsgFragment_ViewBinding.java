/*
 * Connects ExecutingContractBaseMsgFragment to its layout. The constructor looks up each row by id
 * in the inflated view, checks that it is an InputMsgItem and stores it in the matching fragment
 * field. It then loads both string arrays from the resources of that view's context. unbind nulls
 * its own target and every view field, so the fragment holds no views afterwards. It can be called
 * only once, because a second call finds target already null and throws.
 */
package com.obdazo.func.contract.executing.base;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class ExecutingContractBaseMsgFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ExecutingContractBaseMsgFragment target;

  public ExecutingContractBaseMsgFragment_ViewBinding(ExecutingContractBaseMsgFragment target,
      View source) {
    this.target = target;

    // If an id is missing from the layout or its view is not an InputMsgItem, ButterKnife throws,
    // and the quoted text names the field in the error message.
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
    target.imLastBillingDate = Utils.findRequiredViewAsType(source, R.id.imLastBillingDate, "field 'imLastBillingDate'", InputMsgItem.class);
    target.imDistanceNextBillingDate = Utils.findRequiredViewAsType(source, R.id.imDistanceNextBillingDate, "field 'imDistanceNextBillingDate'", InputMsgItem.class);
    target.imPaidFor = Utils.findRequiredViewAsType(source, R.id.imPaidFor, "field 'imPaidFor'", InputMsgItem.class);
    target.imUnPaidFor = Utils.findRequiredViewAsType(source, R.id.imUnPaidFor, "field 'imUnPaidFor'", InputMsgItem.class);
    target.imContractExpirationDays = Utils.findRequiredViewAsType(source, R.id.imContractExpirationDays, "field 'imContractExpirationDays'", InputMsgItem.class);
    target.imSiteAmount = Utils.findRequiredViewAsType(source, R.id.imSiteAmount, "field 'imSiteAmount'", InputMsgItem.class);

    // The arrays come from the resources of the inflated view's context, so they are loaded at the
    // same moment as the views.
    Resources res = source.getContext().getResources();
    target.settlementMethodArray = res.getStringArray(R.array.settlement_method);
    target.allMonthArray = res.getStringArray(R.array.all_month);
  }

  @Override
  public void unbind() {
    ExecutingContractBaseMsgFragment target = this.target;
    // A second unbind is rejected here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the instance counts as unbound even while the field resets below are still
    // running.
    this.target = null;

    // Only the view fields are reset; the two string arrays stay in the fragment after unbind.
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
    target.imLastBillingDate = null;
    target.imDistanceNextBillingDate = null;
    target.imPaidFor = null;
    target.imUnPaidFor = null;
    target.imContractExpirationDays = null;
    target.imSiteAmount = null;
  }
}
