/*
 * Binds the two InputMsgStateItem entries of an ApplyInvoiceFragment and routes their clicks to
 * its onClick method. The views are also kept in this object's fields, so unbind can detach their
 * listeners and then clear both the fragment's fields and its own references.
 */
package com.obdazo.func.invoice.apply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgStateItem;

public class ApplyInvoiceFragment_ViewBinding implements Unbinder {
  private ApplyInvoiceFragment target;

  private View imsiInvoiceMsgView;
  private View imsiAssociatedStatementView;

  public ApplyInvoiceFragment_ViewBinding(ApplyInvoiceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imsiInvoiceMsg, "field 'imsiInvoiceMsg' and method 'onClick'");
    target.imsiInvoiceMsg = Utils.castView(view, R.id.imsiInvoiceMsg, "field 'imsiInvoiceMsg'", InputMsgStateItem.class);
    imsiInvoiceMsgView = view;
    // DebouncingOnClickListener drops a click that follows too soon after another, so a quick
    // double tap does not open two sub-screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiAssociatedStatement, "field 'imsiAssociatedStatement' and method 'onClick'");
    target.imsiAssociatedStatement = Utils.castView(view, R.id.imsiAssociatedStatement, "field 'imsiAssociatedStatement'", InputMsgStateItem.class);
    imsiAssociatedStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyInvoiceFragment target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imsiInvoiceMsg = null;
    target.imsiAssociatedStatement = null;

    // Removing the listeners stops them from holding the fragment after unbind.
    imsiInvoiceMsgView.setOnClickListener(null);
    imsiInvoiceMsgView = null;
    imsiAssociatedStatementView.setOnClickListener(null);
    imsiAssociatedStatementView = null;
  }
}
