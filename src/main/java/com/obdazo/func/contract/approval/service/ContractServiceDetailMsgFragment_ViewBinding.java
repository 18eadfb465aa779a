/*
 * Fills the detail fragment's eight view fields by finding each one by id and type in the inflated
 * layout: four labelled items, two quantity inputs and their two unit labels. It nulls all eight
 * on unbind.
 */
package com.obdazo.func.contract.approval.service;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class ContractServiceDetailMsgFragment_ViewBinding implements Unbinder {
  private ContractServiceDetailMsgFragment target;

  public ContractServiceDetailMsgFragment_ViewBinding(ContractServiceDetailMsgFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id, or if the view has another type,
    // so the layout must contain all eight.
    target.imServiceDesc = Utils.findRequiredViewAsType(source, R.id.imServiceDesc, "field 'imServiceDesc'", InputMsgItem.class);
    target.imGuidePrice = Utils.findRequiredViewAsType(source, R.id.imGuidePrice, "field 'imGuidePrice'", InputMsgItem.class);
    target.imDiscount = Utils.findRequiredViewAsType(source, R.id.imDiscount, "field 'imDiscount'", InputMsgItem.class);
    target.imDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.imDiscountedPrice, "field 'imDiscountedPrice'", InputMsgItem.class);
    target.etPurchaseQuantity = Utils.findRequiredViewAsType(source, R.id.etPurchaseQuantity, "field 'etPurchaseQuantity'", EditText.class);
    target.tvPurchaseUnit = Utils.findRequiredViewAsType(source, R.id.tvPurchaseUnit, "field 'tvPurchaseUnit'", TextView.class);
    target.etGiveAwayQuantity = Utils.findRequiredViewAsType(source, R.id.etGiveAwayQuantity, "field 'etGiveAwayQuantity'", EditText.class);
    target.tvGiveAwayUnit = Utils.findRequiredViewAsType(source, R.id.tvGiveAwayUnit, "field 'tvGiveAwayUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractServiceDetailMsgFragment target = this.target;
    // Unbinding works once: the target is cleared first, so a second call throws here instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imServiceDesc = null;
    target.imGuidePrice = null;
    target.imDiscount = null;
    target.imDiscountedPrice = null;
    target.etPurchaseQuantity = null;
    target.tvPurchaseUnit = null;
    target.etGiveAwayQuantity = null;
    target.tvGiveAwayUnit = null;
  }
}
