/*
 * Binds the edit fragment's view fields to the inflated layout, hooks both unit TextViews to
 * onViewClicked through debouncing listeners, and loads the unit string array from resources. The
 * two clickable views are kept so that unbind can detach their listeners. unbind nulls every view
 * field but leaves the string array set, and a second unbind throws IllegalStateException.
 */
package com.obdazo.func.contract.add.service;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class EditContractServiceFragment_ViewBinding implements Unbinder {
  private EditContractServiceFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View purchaseUnitView;

  private View giveAwayUnitView;

  public EditContractServiceFragment_ViewBinding(final EditContractServiceFragment target,
      View source) {
    this.target = target;

    View view;
    target.imServiceDesc = Utils.findRequiredViewAsType(source, R.id.imServiceDesc, "field 'imServiceDesc'", InputMsgItem.class);
    target.imGuidePrice = Utils.findRequiredViewAsType(source, R.id.imGuidePrice, "field 'imGuidePrice'", InputMsgItem.class);
    target.imDiscount = Utils.findRequiredViewAsType(source, R.id.imDiscount, "field 'imDiscount'", InputMsgItem.class);
    target.imDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.imDiscountedPrice, "field 'imDiscountedPrice'", InputMsgItem.class);
    target.etPurchaseQuantity = Utils.findRequiredViewAsType(source, R.id.etPurchaseQuantity, "field 'etPurchaseQuantity'", EditText.class);
    // findRequiredView throws if the id is not in the layout, naming both the field and the click
    // method in the message.
    view = Utils.findRequiredView(source, R.id.tvPurchaseUnit, "field 'tvPurchaseUnit' and method 'onViewClicked'");
    target.tvPurchaseUnit = Utils.castView(view, R.id.tvPurchaseUnit, "field 'tvPurchaseUnit'", TextView.class);
    purchaseUnitView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap opens one menu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etGiveAwayQuantity = Utils.findRequiredViewAsType(source, R.id.etGiveAwayQuantity, "field 'etGiveAwayQuantity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGiveAwayUnit, "field 'tvGiveAwayUnit' and method 'onViewClicked'");
    target.tvGiveAwayUnit = Utils.castView(view, R.id.tvGiveAwayUnit, "field 'tvGiveAwayUnit'", TextView.class);
    giveAwayUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    Resources res = source.getContext().getResources();
    // Unlike the views, this array is not cleared in unbind.
    target.mStupidUnitArray = res.getStringArray(R.array.stupid_unit);
  }

  @Override
  public void unbind() {
    EditContractServiceFragment target = this.target;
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

    // Removing the listener drops its reference to the fragment, which the kept view would
    // otherwise still hold.
    purchaseUnitView.setOnClickListener(null);
    purchaseUnitView = null;
    giveAwayUnitView.setOnClickListener(null);
    giveAwayUnitView = null;
  }
}
