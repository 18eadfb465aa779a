/*
 * Connects each view field of AddInvoiceMsgFragment to its view in the inflated layout, and clears
 * the fields again on unbind. The constructor looks up every id in source and casts it to the
 * field's type. It fails with a message naming the field if the view is missing or of another
 * type. unbind drops the target reference before nulling the fields, so a second unbind call
 * throws instead of running again.
 */
package com.obdazo.func.contract.add.invoice;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddInvoiceMsgFragment_ViewBinding implements Unbinder {
  private AddInvoiceMsgFragment target;

  /**
   * Runs when the fragment binds its root view in onCreateView. Each field is set on its own, so
   * the order of lookups does not matter.
   */
  public AddInvoiceMsgFragment_ViewBinding(AddInvoiceMsgFragment target, View source) {
    this.target = target;

    target.tflInvoiceType = Utils.findRequiredViewAsType(source, R.id.tflInvoiceType, "field 'tflInvoiceType'", TagFlowLayout.class);
    target.tflInvoiceAttribution = Utils.findRequiredViewAsType(source, R.id.tflInvoiceAttribution, "field 'tflInvoiceAttribution'", TagFlowLayout.class);
    target.imCompanyName = Utils.findRequiredViewAsType(source, R.id.imCompanyName, "field 'imCompanyName'", InputMsgItem.class);
    target.imTaxpayerIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.imTaxpayerIdentificationNumber, "field 'imTaxpayerIdentificationNumber'", InputMsgItem.class);
    target.llCommonInvoice = Utils.findRequiredViewAsType(source, R.id.llCommonInvoice, "field 'llCommonInvoice'", LinearLayout.class);
    target.imVATCompanyName = Utils.findRequiredViewAsType(source, R.id.imVATCompanyName, "field 'imVATCompanyName'", InputMsgItem.class);
    target.imVATTaxpayerIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.imVATTaxpayerIdentificationNumber, "field 'imVATTaxpayerIdentificationNumber'", InputMsgItem.class);
    target.imRegisteredAddress = Utils.findRequiredViewAsType(source, R.id.imRegisteredAddress, "field 'imRegisteredAddress'", InputMsgItem.class);
    target.imRegisteredPhoneNumber = Utils.findRequiredViewAsType(source, R.id.imRegisteredPhoneNumber, "field 'imRegisteredPhoneNumber'", InputMsgItem.class);
    target.imBankName = Utils.findRequiredViewAsType(source, R.id.imBankName, "field 'imBankName'", InputMsgItem.class);
    target.imBankAccount = Utils.findRequiredViewAsType(source, R.id.imBankAccount, "field 'imBankAccount'", InputMsgItem.class);
    target.llVATInvoice = Utils.findRequiredViewAsType(source, R.id.llVATInvoice, "field 'llVATInvoice'", LinearLayout.class);
    target.imPayeeName = Utils.findRequiredViewAsType(source, R.id.imPayeeName, "field 'imPayeeName'", InputMsgItem.class);
    target.imPayeePhoneNum = Utils.findRequiredViewAsType(source, R.id.imPayeePhoneNum, "field 'imPayeePhoneNum'", InputMsgItem.class);
    target.imPayeeAddress = Utils.findRequiredViewAsType(source, R.id.imPayeeAddress, "field 'imPayeeAddress'", InputMsgItem.class);
  }

  @Override
  public void unbind() {
    AddInvoiceMsgFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails loudly
    // rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be released while the fragment instance
    // lives on. Any code that touches these fields after onDestroyView sees null.
    target.tflInvoiceType = null;
    target.tflInvoiceAttribution = null;
    target.imCompanyName = null;
    target.imTaxpayerIdentificationNumber = null;
    target.llCommonInvoice = null;
    target.imVATCompanyName = null;
    target.imVATTaxpayerIdentificationNumber = null;
    target.imRegisteredAddress = null;
    target.imRegisteredPhoneNumber = null;
    target.imBankName = null;
    target.imBankAccount = null;
    target.llVATInvoice = null;
    target.imPayeeName = null;
    target.imPayeePhoneNum = null;
    target.imPayeeAddress = null;
  }
}
