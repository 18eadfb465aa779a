/*
 * Binds the four InputMsgItem detail rows of the fragment to views found by id in its layout, and
 * nulls them on unbind. Each lookup throws if its id is missing or of another type, so the layout
 * must contain all four.
 */
package com.obdazo.func.contract.approval.single;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class ContractSingleProductDetailMsgFragment_ViewBinding implements Unbinder {
  private ContractSingleProductDetailMsgFragment target;

  public ContractSingleProductDetailMsgFragment_ViewBinding(
      ContractSingleProductDetailMsgFragment target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing id is the one named in the exception.
    target.imWarrantyDuration = Utils.findRequiredViewAsType(source, R.id.imWarrantyDuration, "field 'imWarrantyDuration'", InputMsgItem.class);
    target.imGuidePrice = Utils.findRequiredViewAsType(source, R.id.imGuidePrice, "field 'imGuidePrice'", InputMsgItem.class);
    target.imDiscount = Utils.findRequiredViewAsType(source, R.id.imDiscount, "field 'imDiscount'", InputMsgItem.class);
    target.imDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.imDiscountedPrice, "field 'imDiscountedPrice'", InputMsgItem.class);
  }

  @Override
  public void unbind() {
    ContractSingleProductDetailMsgFragment target = this.target;
    // Unbinding twice throws rather than nulling fields of a target that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imWarrantyDuration = null;
    target.imGuidePrice = null;
    target.imDiscount = null;
    target.imDiscountedPrice = null;
  }
}
