/*
 * Binds six InputMsgItem rows of the contract detail layout to ContractDetailFragment and sends a
 * click on any of them to the fragment's single onViewClicked method. The constructor looks up
 * each view by id and assigns it to the fragment's field. It also keeps its own reference to the
 * view and installs a debouncing click listener on it. unbind reverses all of this: it clears the
 * fragment's fields, removes each listener and drops the kept views. It may run only once per
 * binding.
 */
package com.obdazo.func.contract.approval;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class ContractDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private ContractDetailFragment target;

  /**
   * Kept only so unbind can detach the click listener. The same holds for the five view fields
   * below.
   */
  private View viewImsiBaseMsg;

  private View viewImsiServiceMsg;

  private View viewImsiSingleProduct;

  private View viewImsiInvoiceMsg;

  private View viewImsiApproveProgress;

  private View viewImsiSingleProductLease;

  public ContractDetailFragment_ViewBinding(final ContractDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if source has no view with
    // this id. A layout missing any of these six ids therefore cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.imsiBaseMsg, "field 'imsiBaseMsg' and method 'onViewClicked'");
    target.imsiBaseMsg = Utils.castView(view, R.id.imsiBaseMsg, "field 'imsiBaseMsg'", InputMsgItem.class);
    viewImsiBaseMsg = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach the fragment. All
    // six listeners call the same method with the clicked view, so onViewClicked must tell the
    // rows apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiServiceMsg, "field 'imsiServiceMsg' and method 'onViewClicked'");
    target.imsiServiceMsg = Utils.castView(view, R.id.imsiServiceMsg, "field 'imsiServiceMsg'", InputMsgItem.class);
    viewImsiServiceMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiSingleProduct, "field 'imsiSingleProduct' and method 'onViewClicked'");
    target.imsiSingleProduct = Utils.castView(view, R.id.imsiSingleProduct, "field 'imsiSingleProduct'", InputMsgItem.class);
    viewImsiSingleProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiInvoiceMsg, "field 'imsiInvoiceMsg' and method 'onViewClicked'");
    target.imsiInvoiceMsg = Utils.castView(view, R.id.imsiInvoiceMsg, "field 'imsiInvoiceMsg'", InputMsgItem.class);
    viewImsiInvoiceMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiApproveProgress, "field 'imsiApproveProgress' and method 'onViewClicked'");
    target.imsiApproveProgress = Utils.castView(view, R.id.imsiApproveProgress, "field 'imsiApproveProgress'", InputMsgItem.class);
    viewImsiApproveProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiSingleProductLease, "field 'imsiSingleProductLease' and method 'onViewClicked'");
    target.imsiSingleProductLease = Utils.castView(view, R.id.imsiSingleProductLease, "field 'imsiSingleProductLease'", InputMsgItem.class);
    viewImsiSingleProductLease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ContractDetailFragment target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imsiBaseMsg = null;
    target.imsiServiceMsg = null;
    target.imsiSingleProduct = null;
    target.imsiInvoiceMsg = null;
    target.imsiApproveProgress = null;
    target.imsiSingleProductLease = null;

    // The listeners are anonymous classes that capture target. Removing them stops the views from
    // keeping the fragment reachable after unbinding.
    viewImsiBaseMsg.setOnClickListener(null);
    viewImsiBaseMsg = null;
    viewImsiServiceMsg.setOnClickListener(null);
    viewImsiServiceMsg = null;
    viewImsiSingleProduct.setOnClickListener(null);
    viewImsiSingleProduct = null;
    viewImsiInvoiceMsg.setOnClickListener(null);
    viewImsiInvoiceMsg = null;
    viewImsiApproveProgress.setOnClickListener(null);
    viewImsiApproveProgress = null;
    viewImsiSingleProductLease.setOnClickListener(null);
    viewImsiSingleProductLease = null;
  }
}
