/*
 * Connects each widget field of InvoiceDetailMsgFragment to its view in the inflated layout, and
 * later disconnects them. The constructor looks each id up under the given root view, casts the
 * view to the field's declared type and stores it directly on the fragment. unbind reverses this
 * by nulling the same fields. ButterKnife.bind in the fragment's onCreateView returns this object
 * as the Unbinder the fragment keeps until onDestroyView.
 */
package com.obdazo.func.invoice.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class InvoiceDetailMsgFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until the first unbind, and unbind uses its null value to
   * detect a repeated call.
   */
  private InvoiceDetailMsgFragment target;

  public InvoiceDetailMsgFragment_ViewBinding(InvoiceDetailMsgFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent under
    // source or the view is not of the given class. Each id must therefore exist in the layout
    // with a matching widget type.
    target.imInvoiceType = Utils.findRequiredViewAsType(source, R.id.imInvoiceType, "field 'imInvoiceType'", InputMsgItem.class);
    target.imInvoiceAttribution = Utils.findRequiredViewAsType(source, R.id.imInvoiceAttribution, "field 'imInvoiceAttribution'", InputMsgItem.class);
    target.imCompanyName = Utils.findRequiredViewAsType(source, R.id.imCompanyName, "field 'imCompanyName'", InputMsgItem.class);
    target.imTaxpayerIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.imTaxpayerIdentificationNumber, "field 'imTaxpayerIdentificationNumber'", InputMsgItem.class);
    // The LinearLayout containers are bound as plain layouts so that setData can switch whole
    // sections with one visibility call.
    target.llCommonInvoice = Utils.findRequiredViewAsType(source, R.id.llCommonInvoice, "field 'llCommonInvoice'", LinearLayout.class);
    target.imVATCompanyName = Utils.findRequiredViewAsType(source, R.id.imVATCompanyName, "field 'imVATCompanyName'", InputMsgItem.class);
    target.imVATTaxpayerIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.imVATTaxpayerIdentificationNumber, "field 'imVATTaxpayerIdentificationNumber'", InputMsgItem.class);
    target.imRegisteredAddress = Utils.findRequiredViewAsType(source, R.id.imRegisteredAddress, "field 'imRegisteredAddress'", InputMsgItem.class);
    target.imRegisteredPhoneNumber = Utils.findRequiredViewAsType(source, R.id.imRegisteredPhoneNumber, "field 'imRegisteredPhoneNumber'", InputMsgItem.class);
    target.imBankName = Utils.findRequiredViewAsType(source, R.id.imBankName, "field 'imBankName'", InputMsgItem.class);
    target.imBankAccount = Utils.findRequiredViewAsType(source, R.id.imBankAccount, "field 'imBankAccount'", InputMsgItem.class);
    target.llVATInvoice = Utils.findRequiredViewAsType(source, R.id.llVATInvoice, "field 'llVATInvoice'", LinearLayout.class);
    target.imInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.imInvoiceAmount, "field 'imInvoiceAmount'", InputMsgItem.class);
    target.imReceivingMethod = Utils.findRequiredViewAsType(source, R.id.imReceivingMethod, "field 'imReceivingMethod'", InputMsgItem.class);
    target.imPayeeName = Utils.findRequiredViewAsType(source, R.id.imPayeeName, "field 'imPayeeName'", InputMsgItem.class);
    target.imPayeePhoneNum = Utils.findRequiredViewAsType(source, R.id.imPayeePhoneNum, "field 'imPayeePhoneNum'", InputMsgItem.class);
    target.imPayeeAddress = Utils.findRequiredViewAsType(source, R.id.imPayeeAddress, "field 'imPayeeAddress'", InputMsgItem.class);
    target.imPayeeEmail = Utils.findRequiredViewAsType(source, R.id.imPayeeEmail, "field 'imPayeeEmail'", InputMsgItem.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.llSend2Email = Utils.findRequiredViewAsType(source, R.id.llSend2Email, "field 'llSend2Email'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceDetailMsgFragment target = this.target;
    // A second unbind throws instead of doing nothing, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so a repeated call is rejected by the check above even if
    // field clearing has not finished.
    this.target = null;

    // Nulling each field stops the fragment from holding the old view tree; any later use of these
    // fields needs a fresh bind on a new view.
    target.imInvoiceType = null;
    target.imInvoiceAttribution = null;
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
    target.imInvoiceAmount = null;
    target.imReceivingMethod = null;
    target.imPayeeName = null;
    target.imPayeePhoneNum = null;
    target.imPayeeAddress = null;
    target.imPayeeEmail = null;
    target.iv = null;
    target.llSend2Email = null;
  }
}
