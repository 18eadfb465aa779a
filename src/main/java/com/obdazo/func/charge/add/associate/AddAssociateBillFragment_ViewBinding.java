/*
 * Binds AddAssociateBillFragment's text views, its two InputMsgItem rows and its ConstraintLayout
 * to the inflated layout. Clicks on imAssociateBill are forwarded to the fragment's no-argument
 * onClick. Only that row gets a listener, so only its view is kept in view7f0901b8 for unbind to
 * detach.
 */
package com.obdazo.func.charge.add.associate;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class AddAssociateBillFragment_ViewBinding implements Unbinder {
  private AddAssociateBillFragment target;

  private View view7f0901b8;

  public AddAssociateBillFragment_ViewBinding(final AddAssociateBillFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step; any missing id or wrong type throws
    // an exception with the quoted field name.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.imChargeAmount = Utils.findRequiredViewAsType(source, R.id.imChargeAmount, "field 'imChargeAmount'", InputMsgItem.class);
    view = Utils.findRequiredView(source, R.id.imAssociateBill, "field 'imAssociateBill' and method 'onClick'");
    target.imAssociateBill = Utils.castView(view, R.id.imAssociateBill, "field 'imAssociateBill'", InputMsgItem.class);
    view7f0901b8 = view;
    // The debouncing listener ignores repeat taps until the main thread has handled the previous
    // one, so the bill picker is not added twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDescBillState = Utils.findRequiredViewAsType(source, R.id.tvDescBillState, "field 'tvDescBillState'", TextView.class);
    target.tvBillState = Utils.findRequiredViewAsType(source, R.id.tvBillState, "field 'tvBillState'", TextView.class);
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AddAssociateBillFragment target = this.target;
    // Calling unbind twice throws, since target is cleared first; afterwards all eight view fields
    // of the fragment are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.imChargeAmount = null;
    target.imAssociateBill = null;
    target.tvAmount = null;
    target.tvDate = null;
    target.tvDescBillState = null;
    target.tvBillState = null;
    target.ctl = null;

    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
  }
}
