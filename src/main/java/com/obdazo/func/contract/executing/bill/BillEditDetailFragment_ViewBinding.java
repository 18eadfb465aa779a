/*
 * Binds and releases the seven InputMsgItem fields of BillEditDetailFragment. The constructor
 * looks up each one by id in the inflated view, and unbind nulls every field along with its own
 * target reference.
 */
package com.obdazo.func.contract.executing.bill;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class BillEditDetailFragment_ViewBinding implements Unbinder {
  private BillEditDetailFragment target;

  public BillEditDetailFragment_ViewBinding(BillEditDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // InputMsgItem; the quoted field name is used in that error message.
    target.imBillAmount = Utils.findRequiredViewAsType(source, R.id.imBillAmount, "field 'imBillAmount'", InputMsgItem.class);
    target.imCreationTime = Utils.findRequiredViewAsType(source, R.id.imCreationTime, "field 'imCreationTime'", InputMsgItem.class);
    target.imCreator = Utils.findRequiredViewAsType(source, R.id.imCreator, "field 'imCreator'", InputMsgItem.class);
    target.imRenewDept = Utils.findRequiredViewAsType(source, R.id.imRenewDept, "field 'imRenewDept'", InputMsgItem.class);
    target.imUnPaidFor = Utils.findRequiredViewAsType(source, R.id.imUnPaidFor, "field 'imUnPaidFor'", InputMsgItem.class);
    target.imBadDebtsAmount = Utils.findRequiredViewAsType(source, R.id.imBadDebtsAmount, "field 'imBadDebtsAmount'", InputMsgItem.class);
    target.imDiscountAmount = Utils.findRequiredViewAsType(source, R.id.imDiscountAmount, "field 'imDiscountAmount'", InputMsgItem.class);
  }

  @Override
  public void unbind() {
    BillEditDetailFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBillAmount = null;
    target.imCreationTime = null;
    target.imCreator = null;
    target.imRenewDept = null;
    target.imUnPaidFor = null;
    target.imBadDebtsAmount = null;
    target.imDiscountAmount = null;
  }
}
