/*
 * Connects BillFragment's annotated fields to views in the inflated layout and sends clicks on the
 * deadline and total items to onViewClicked. unbind undoes all of it once, clearing the fields and
 * removing those click listeners.
 */
package com.obdazo.func.contract.executing.payout;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class BillFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private BillFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View deadlineClickView;
  private View totalAmountClickView;

  public BillFragment_ViewBinding(BillFragment target, View source) {
    this.target = target;

    // If the id is missing from the layout, findRequiredView throws, and the description naming
    // the field and method goes into the message.
    View deadlineView = Utils.findRequiredView(source, R.id.imBillDeadline, "field 'imBillDeadline' and method 'onViewClicked'");
    target.imBillDeadline = Utils.castView(deadlineView, R.id.imBillDeadline, "field 'imBillDeadline'", InputMsgItem.class);
    deadlineClickView = deadlineView;
    // The debouncing listener ignores a rapid second click, so one tap opens one date dialog.
    deadlineView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View totalAmountView = Utils.findRequiredView(source, R.id.imTotalAmount, "field 'imTotalAmount' and method 'onViewClicked'");
    target.imTotalAmount = Utils.castView(totalAmountView, R.id.imTotalAmount, "field 'imTotalAmount'", InputMsgItem.class);
    totalAmountClickView = totalAmountView;
    totalAmountView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining fields only need a lookup and a type check, with no click handling.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etServiceDaysRemaining = Utils.findRequiredViewAsType(source, R.id.etServiceDaysRemaining, "field 'etServiceDaysRemaining'", EditText.class);
    target.llServiceDaysRemaining = Utils.findRequiredViewAsType(source, R.id.llServiceDaysRemaining, "field 'llServiceDaysRemaining'", LinearLayout.class);
    target.etPrepaymentServiceDays = Utils.findRequiredViewAsType(source, R.id.etPrepaymentServiceDays, "field 'etPrepaymentServiceDays'", EditText.class);
    target.llPrepaymentServiceDays = Utils.findRequiredViewAsType(source, R.id.llPrepaymentServiceDays, "field 'llPrepaymentServiceDays'", LinearLayout.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.mUnit, "field 'mUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    BillFragment target = this.target;
    // Guards against clearing twice; target is nulled before the fields so the guard holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment is left holding no view references after its view is destroyed.
    target.imBillDeadline = null;
    target.imTotalAmount = null;
    target.rv = null;
    target.etServiceDaysRemaining = null;
    target.llServiceDaysRemaining = null;
    target.etPrepaymentServiceDays = null;
    target.llPrepaymentServiceDays = null;
    target.mUnit = null;

    // The listeners are removed so the views no longer call back into the fragment.
    deadlineClickView.setOnClickListener(null);
    deadlineClickView = null;
    totalAmountClickView.setOnClickListener(null);
    totalAmountClickView = null;
  }
}
