/*
 * Connects the views of the add-contract screen to an AddContractFragment. The constructor looks
 * up each view by id inside the given root, casts it, stores it in the fragment's fields, and
 * hooks nine of them to the fragment's onViewClicked through debounced listeners. unbind reverses
 * this by clearing those fields and removing the listeners. Bind once per created layout, and call
 * unbind at most once afterwards, because a second call throws.
 */
package com.obdazo.func.contract.add;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgStateItem;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AddContractFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bound views. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private AddContractFragment target;

  /**
   * Each clicked* field keeps the view that got a click listener so unbind can detach it later.
   * imsiPromotions is held only here, because the fragment has no field for it.
   */
  private View clickedImsiBaseMsg;

  private View clickedImsiServiceMsg;

  private View clickedImsiSingleProductBuyout;

  private View clickedImsiInvoiceMsg;

  private View clickedBtnSaveDraft;

  private View clickedBtnCommit;

  private View clickedImsiSingleProductLease;

  private View clickedImsiAnnex;

  private View clickedImsiPromotions;

  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids fails right
   * here. The error names the field or method from the description string, instead of leaving a
   * null field to fail later.
   */
  public AddContractFragment_ViewBinding(final AddContractFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imsiBaseMsg, "field 'imsiBaseMsg' and method 'onViewClicked'");
    target.imsiBaseMsg = Utils.castView(view, R.id.imsiBaseMsg, "field 'imsiBaseMsg'", InputMsgStateItem.class);
    clickedImsiBaseMsg = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the previous click has been
    // dispatched, so a quick double tap calls onViewClicked once. Each listener passes the tapped
    // view, so the fragment tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiServiceMsg, "field 'imsiServiceMsg' and method 'onViewClicked'");
    target.imsiServiceMsg = Utils.castView(view, R.id.imsiServiceMsg, "field 'imsiServiceMsg'", InputMsgStateItem.class);
    clickedImsiServiceMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiSingleProductBuyout, "field 'imsiSingleProductBuyout' and method 'onViewClicked'");
    target.imsiSingleProductBuyout = Utils.castView(view, R.id.imsiSingleProductBuyout, "field 'imsiSingleProductBuyout'", InputMsgStateItem.class);
    clickedImsiSingleProductBuyout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiInvoiceMsg, "field 'imsiInvoiceMsg' and method 'onViewClicked'");
    target.imsiInvoiceMsg = Utils.castView(view, R.id.imsiInvoiceMsg, "field 'imsiInvoiceMsg'", InputMsgStateItem.class);
    clickedImsiInvoiceMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveDraft, "field 'btnSaveDraft' and method 'onViewClicked'");
    target.btnSaveDraft = Utils.castView(view, R.id.btnSaveDraft, "field 'btnSaveDraft'", Button.class);
    clickedBtnSaveDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    clickedBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiSingleProductLease, "field 'imsiSingleProductLease' and method 'onViewClicked'");
    target.imsiSingleProductLease = Utils.castView(view, R.id.imsiSingleProductLease, "field 'imsiSingleProductLease'", InputMsgStateItem.class);
    clickedImsiSingleProductLease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // topBar is bound as a field only and gets no click listener. It has no clicked* reference,
    // and unbind only clears the fragment field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.imsiAnnex, "field 'imsiAnnex' and method 'onViewClicked'");
    target.imsiAnnex = Utils.castView(view, R.id.imsiAnnex, "field 'imsiAnnex'", InputMsgStateItem.class);
    clickedImsiAnnex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached here, since the description names no field. There is no fragment
    // reference to clear for this view in unbind.
    view = Utils.findRequiredView(source, R.id.imsiPromotions, "method 'onViewClicked'");
    clickedImsiPromotions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Copies target to a local and nulls the field before clearing anything. A second unbind
   * therefore throws IllegalStateException instead of clearing fields twice.
   */
  @Override
  public void unbind() {
    AddContractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imsiBaseMsg = null;
    target.imsiServiceMsg = null;
    target.imsiSingleProductBuyout = null;
    target.imsiInvoiceMsg = null;
    target.btnSaveDraft = null;
    target.btnCommit = null;
    target.imsiSingleProductLease = null;
    target.topBar = null;
    target.imsiAnnex = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer keep it reachable. The clicked* references are then cleared too.
    clickedImsiBaseMsg.setOnClickListener(null);
    clickedImsiBaseMsg = null;
    clickedImsiServiceMsg.setOnClickListener(null);
    clickedImsiServiceMsg = null;
    clickedImsiSingleProductBuyout.setOnClickListener(null);
    clickedImsiSingleProductBuyout = null;
    clickedImsiInvoiceMsg.setOnClickListener(null);
    clickedImsiInvoiceMsg = null;
    clickedBtnSaveDraft.setOnClickListener(null);
    clickedBtnSaveDraft = null;
    clickedBtnCommit.setOnClickListener(null);
    clickedBtnCommit = null;
    clickedImsiSingleProductLease.setOnClickListener(null);
    clickedImsiSingleProductLease = null;
    clickedImsiAnnex.setOnClickListener(null);
    clickedImsiAnnex = null;
    clickedImsiPromotions.setOnClickListener(null);
    clickedImsiPromotions = null;
  }
}
