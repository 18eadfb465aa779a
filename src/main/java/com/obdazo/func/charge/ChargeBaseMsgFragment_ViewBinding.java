/*
 * Connects the fragment's annotated view fields to the inflated layout and later clears them. The
 * constructor looks up each view by id in the source view and stores it cast to the field's type.
 * unbind nulls the same ten fields and forgets the fragment, and a second call to unbind throws.
 */
package com.obdazo.func.charge;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class ChargeBaseMsgFragment_ViewBinding implements Unbinder {
    private ChargeBaseMsgFragment target;

    @UiThread
    public ChargeBaseMsgFragment_ViewBinding(ChargeBaseMsgFragment target, android.view.View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or a view has the wrong class, naming
        // the quoted field in the message, rather than leaving the field null.
        target.imChargeAmount = Utils.findRequiredViewAsType(source, R.id.imChargeAmount, "field 'imChargeAmount'", InputMsgItem.class);
        target.imChargeDate = Utils.findRequiredViewAsType(source, R.id.imChargeDate, "field 'imChargeDate'", InputMsgItem.class);
        target.imChargeType = Utils.findRequiredViewAsType(source, R.id.imChargeType, "field 'imChargeType'", InputMsgItem.class);
        target.imChargeBank = Utils.findRequiredViewAsType(source, R.id.imChargeBank, "field 'imChargeBank'", InputMsgItem.class);
        target.imBankSerialNum = Utils.findRequiredViewAsType(source, R.id.imBankSerialNum, "field 'imBankSerialNum'", InputMsgItem.class);
        target.imPrincipal = Utils.findRequiredViewAsType(source, R.id.imPrincipal, "field 'imPrincipal'", InputMsgItem.class);
        target.imRemark = Utils.findRequiredViewAsType(source, R.id.imRemark, "field 'imRemark'", InputMsgItem.class);
        target.imContractCustomerName = Utils.findRequiredViewAsType(source, R.id.imContractCustomerName, "field 'imContractCustomerName'", InputMsgItem.class);
        target.imContractNum = Utils.findRequiredViewAsType(source, R.id.imContractNum, "field 'imContractNum'", InputMsgItem.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeBaseMsgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the destroyed view tree be collected while the fragment object
        // itself lives on.
        target.imChargeAmount = null;
        target.imChargeDate = null;
        target.imChargeType = null;
        target.imChargeBank = null;
        target.imBankSerialNum = null;
        target.imPrincipal = null;
        target.imRemark = null;
        target.imContractCustomerName = null;
        target.imContractNum = null;
        target.rv = null;
    }
}
