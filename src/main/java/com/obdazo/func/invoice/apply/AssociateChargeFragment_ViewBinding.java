/*
 * Connects AssociateChargeFragment to its layout by finding the four InputMsgItem rows and
 * assigning them to the fragment's fields, and by sending clicks on the customer, contract and
 * charge rows to the fragment's onClick. The three clickable views are kept in fields so that
 * unbind can remove their listeners. unbind then clears the fragment's fields and its own target,
 * so a second call throws IllegalStateException.
 */
package com.obdazo.func.invoice.apply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class AssociateChargeFragment_ViewBinding implements Unbinder {
  private AssociateChargeFragment target;

  private View customerNameView;

  private View contractView;

  private View chargesView;

  public AssociateChargeFragment_ViewBinding(final AssociateChargeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing and castView fails when the view is not an
    // InputMsgItem, and the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imCustomerName, "field 'imCustomerName' and method 'onClick'");
    target.imCustomerName = Utils.castView(view, R.id.imCustomerName, "field 'imCustomerName'", InputMsgItem.class);
    customerNameView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread
    // after the current click, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imContract, "field 'imContract' and method 'onClick'");
    target.imContract = Utils.castView(view, R.id.imContract, "field 'imContract'", InputMsgItem.class);
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imCharges, "field 'imCharges' and method 'onClick'");
    target.imCharges = Utils.castView(view, R.id.imCharges, "field 'imCharges'", InputMsgItem.class);
    chargesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // imAmount gets no click listener, because it is only read by getAmount.
    target.imAmount = Utils.findRequiredViewAsType(source, R.id.imAmount, "field 'imAmount'", InputMsgItem.class);
  }

  @Override
  public void unbind() {
    AssociateChargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imCustomerName = null;
    target.imContract = null;
    target.imCharges = null;
    target.imAmount = null;

    // The listeners are removed before the references are dropped, so these views no longer call
    // into the fragment.
    customerNameView.setOnClickListener(null);
    customerNameView = null;
    contractView.setOnClickListener(null);
    contractView = null;
    chargesView.setOnClickListener(null);
    chargesView = null;
  }
}
