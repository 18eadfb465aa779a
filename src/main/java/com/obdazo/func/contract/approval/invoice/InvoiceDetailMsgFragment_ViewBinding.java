/*
 * Binds the fourteen view fields of the invoice detail fragment to views in its inflated layout
 * and sets them back to null on unbind. The fragment binds in onCreateView and unbinds in
 * onDestroyView, so each binding object covers one view lifetime.
 */
package com.obdazo.func.contract.approval.invoice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class InvoiceDetailMsgFragment_ViewBinding implements Unbinder {
  /**
   * Tells unbind which fragment to clear. It becomes null after the first unbind.
   */
  private InvoiceDetailMsgFragment target;

  /**
   * Each lookup finds the view by ID under source and casts it to the field's type. A missing ID
   * or a view of another type makes findRequiredViewAsType throw, and the quoted field name goes
   * into the message. The lookups are independent of each other, so their order does not matter.
   */
  @UiThread
  public InvoiceDetailMsgFragment_ViewBinding(InvoiceDetailMsgFragment target, View source) {
    this.target = target;

    target.imInvoiceAttribution = Utils.findRequiredViewAsType(source, R.id.imInvoiceAttribution, "field 'imInvoiceAttribution'", InputMsgItem.class);
    target.imCompanyName = Utils.findRequiredViewAsType(source, R.id.imCompanyName, "field 'imCompanyName'", InputMsgItem.class);
    target.imTaxpayerIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.imTaxpayerIdentificationNumber, "field 'imTaxpayerIdentificationNumber'", InputMsgItem.class);
    target.imVATCompanyName = Utils.findRequiredViewAsType(source, R.id.imVATCompanyName, "field 'imVATCompanyName'", InputMsgItem.class);
    target.imVATTaxpayerIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.imVATTaxpayerIdentificationNumber, "field 'imVATTaxpayerIdentificationNumber'", InputMsgItem.class);
    target.imRegisteredAddress = Utils.findRequiredViewAsType(source, R.id.imRegisteredAddress, "field 'imRegisteredAddress'", InputMsgItem.class);
    target.imRegisteredPhoneNumber = Utils.findRequiredViewAsType(source, R.id.imRegisteredPhoneNumber, "field 'imRegisteredPhoneNumber'", InputMsgItem.class);
    target.imBankName = Utils.findRequiredViewAsType(source, R.id.imBankName, "field 'imBankName'", InputMsgItem.class);
    target.imBankAccount = Utils.findRequiredViewAsType(source, R.id.imBankAccount, "field 'imBankAccount'", InputMsgItem.class);
    // The VAT block is bound as a plain LinearLayout because initData only changes its visibility.
    target.llVATInvoice = Utils.findRequiredViewAsType(source, R.id.llVATInvoice, "field 'llVATInvoice'", LinearLayout.class);
    target.imPayeeName = Utils.findRequiredViewAsType(source, R.id.imPayeeName, "field 'imPayeeName'", InputMsgItem.class);
    target.imPayeePhoneNum = Utils.findRequiredViewAsType(source, R.id.imPayeePhoneNum, "field 'imPayeePhoneNum'", InputMsgItem.class);
    target.imPayeeAddress = Utils.findRequiredViewAsType(source, R.id.imPayeeAddress, "field 'imPayeeAddress'", InputMsgItem.class);
    target.imInvoiceType = Utils.findRequiredViewAsType(source, R.id.imInvoiceType, "field 'imInvoiceType'", InputMsgItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceDetailMsgFragment target = this.target;
    // Calling unbind twice throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the fragment no longer holds the old view tree after
    // onDestroyView. Any use of these fields before the next bind would hit null.
    target.imInvoiceAttribution = null;
    target.imCompanyName = null;
    target.imTaxpayerIdentificationNumber = null;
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
    target.imInvoiceType = null;
  }
}
