/*
 * Connects ApplyInvoiceMsgFragment's annotated fields to the views of its inflated layout. The
 * constructor finds each view by id in source, checks its class and assigns it to the fragment's
 * field. Two of them, the select-existing-invoice text and the send-to-email row, also get click
 * listeners that forward to the fragment's onClick. unbind reverses this by nulling every field
 * and detaching those listeners, and it may only run once.
 */
package com.obdazo.func.invoice.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ApplyInvoiceMsgFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    private ApplyInvoiceMsgFragment target;

    /**
     * Keeps the select-existing-invoice view so unbind can detach its click listener.
     */
    private View view7f09066a;
    /**
     * Keeps llSend2Email for the same reason.
     */
    private View view7f090323;

    public ApplyInvoiceMsgFragment_ViewBinding(final ApplyInvoiceMsgFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming this field and method when the id is
        // missing from the inflated layout.
        view = Utils.findRequiredView(source, R.id.tvSelectExistingInvoice, "field 'tvSelectExistingInvoice' and method 'onClick'");
        target.tvSelectExistingInvoice = Utils.castView(view, R.id.tvSelectExistingInvoice, "field 'tvSelectExistingInvoice'", TextView.class);
        view7f09066a = view;
        // DebouncingOnClickListener drops a click that follows too quickly after the previous one,
        // then forwards the clicked view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // findRequiredViewAsType both finds the view and checks that it is of the given class
        // before the assignment.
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
        target.imInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.imInvoiceAmount, "field 'imInvoiceAmount'", InputMsgItem.class);
        target.tflReceivingMethod = Utils.findRequiredViewAsType(source, R.id.tflReceivingMethod, "field 'tflReceivingMethod'", TagFlowLayout.class);
        target.imPayeeName = Utils.findRequiredViewAsType(source, R.id.imPayeeName, "field 'imPayeeName'", InputMsgItem.class);
        target.imPayeePhoneNum = Utils.findRequiredViewAsType(source, R.id.imPayeePhoneNum, "field 'imPayeePhoneNum'", InputMsgItem.class);
        target.imPayeeAddress = Utils.findRequiredViewAsType(source, R.id.imPayeeAddress, "field 'imPayeeAddress'", InputMsgItem.class);
        target.imPayeeEmail = Utils.findRequiredViewAsType(source, R.id.imPayeeEmail, "field 'imPayeeEmail'", InputMsgItem.class);
        // The second clickable view gets the same lookup, stored reference and forwarding listener
        // as the first.
        view = Utils.findRequiredView(source, R.id.llSend2Email, "field 'llSend2Email' and method 'onClick'");
        target.llSend2Email = Utils.castView(view, R.id.llSend2Email, "field 'llSend2Email'", LinearLayout.class);
        view7f090323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.llInvoiceAttribution = Utils.findRequiredViewAsType(source, R.id.llInvoiceAttribution, "field 'llInvoiceAttribution'", LinearLayout.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        ApplyInvoiceMsgFragment target = this.target;
        // A second call throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the destroyed view tree.
        target.tvSelectExistingInvoice = null;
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
        target.imInvoiceAmount = null;
        target.tflReceivingMethod = null;
        target.imPayeeName = null;
        target.imPayeePhoneNum = null;
        target.imPayeeAddress = null;
        target.imPayeeEmail = null;
        target.llSend2Email = null;
        target.llInvoiceAttribution = null;
        target.iv = null;

        // Detaching the listeners removes the views' references to the fragment held by the
        // anonymous listeners.
        view7f09066a.setOnClickListener(null);
        view7f09066a = null;
        view7f090323.setOnClickListener(null);
        view7f090323 = null;
    }
}
