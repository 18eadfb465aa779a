/*
 * Connects ExecutingContractDetailFragment to its inflated layout. The constructor looks up eight
 * required rows, stores each in the fragment's field and gives it a debouncing click listener that
 * forwards to onViewClicked. It keeps its own reference to each view so unbind can later detach
 * the listeners even after the fragment's fields are cleared. ButterKnife.bind in the fragment's
 * onCreateView returns this object, and onDestroyView calls unbind once.
 */
package com.obdazo.func.contract.executing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class ExecutingContractDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ExecutingContractDetailFragment target;

  /**
   * Kept apart from the fragment's fields, which unbind nulls first, so the listeners can still be
   * removed afterwards.
   */
  private View imsiBaseMsgView;
  private View imsiServiceMsgView;
  private View imsiSingleProductView;
  private View imsiInvoiceMsgView;
  private View imsiSiteView;
  private View imsiBillView;
  private View imsiAnnexView;
  private View imsiSingleProductLeaseView;

  public ExecutingContractDetailFragment_ViewBinding(ExecutingContractDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a row removed from the
    // layout fails at bind time rather than on a later click.
    view = Utils.findRequiredView(source, R.id.imsiBaseMsg, "field 'imsiBaseMsg' and method 'onViewClicked'");
    // castView checks that the found view is an InputMsgItem and throws otherwise, naming the
    // field in its message.
    target.imsiBaseMsg = Utils.castView(view, R.id.imsiBaseMsg, "field 'imsiBaseMsg'", InputMsgItem.class);
    imsiBaseMsgView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap does
    // not open the same page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiServiceMsg, "field 'imsiServiceMsg' and method 'onViewClicked'");
    target.imsiServiceMsg = Utils.castView(view, R.id.imsiServiceMsg, "field 'imsiServiceMsg'", InputMsgItem.class);
    imsiServiceMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiSingleProduct, "field 'imsiSingleProduct' and method 'onViewClicked'");
    target.imsiSingleProduct = Utils.castView(view, R.id.imsiSingleProduct, "field 'imsiSingleProduct'", InputMsgItem.class);
    imsiSingleProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiInvoiceMsg, "field 'imsiInvoiceMsg' and method 'onViewClicked'");
    target.imsiInvoiceMsg = Utils.castView(view, R.id.imsiInvoiceMsg, "field 'imsiInvoiceMsg'", InputMsgItem.class);
    imsiInvoiceMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiSite, "field 'imsiSite' and method 'onViewClicked'");
    target.imsiSite = Utils.castView(view, R.id.imsiSite, "field 'imsiSite'", InputMsgItem.class);
    imsiSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiBill, "field 'imsiBill' and method 'onViewClicked'");
    target.imsiBill = Utils.castView(view, R.id.imsiBill, "field 'imsiBill'", InputMsgItem.class);
    imsiBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiAnnex, "field 'imsiAnnex' and method 'onViewClicked'");
    target.imsiAnnex = Utils.castView(view, R.id.imsiAnnex, "field 'imsiAnnex'", InputMsgItem.class);
    imsiAnnexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imsiSingleProductLease, "field 'imsiSingleProductLease' and method 'onViewClicked'");
    target.imsiSingleProductLease = Utils.castView(view, R.id.imsiSingleProductLease, "field 'imsiSingleProductLease'", InputMsgItem.class);
    imsiSingleProductLeaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExecutingContractDetailFragment target = this.target;
    // Makes a second call fail fast instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so the guard above trips on any later call.
    this.target = null;

    // The fragment's row fields are nulled so it holds no views after its view is destroyed.
    target.imsiBaseMsg = null;
    target.imsiServiceMsg = null;
    target.imsiSingleProduct = null;
    target.imsiInvoiceMsg = null;
    target.imsiSite = null;
    target.imsiBill = null;
    target.imsiAnnex = null;
    target.imsiSingleProductLease = null;

    // Each listener is removed before its reference is dropped; the listener captures the
    // fragment, so removing it lets a view that outlives the fragment no longer call back into it.
    imsiBaseMsgView.setOnClickListener(null);
    imsiBaseMsgView = null;
    imsiServiceMsgView.setOnClickListener(null);
    imsiServiceMsgView = null;
    imsiSingleProductView.setOnClickListener(null);
    imsiSingleProductView = null;
    imsiInvoiceMsgView.setOnClickListener(null);
    imsiInvoiceMsgView = null;
    imsiSiteView.setOnClickListener(null);
    imsiSiteView = null;
    imsiBillView.setOnClickListener(null);
    imsiBillView = null;
    imsiAnnexView.setOnClickListener(null);
    imsiAnnexView = null;
    imsiSingleProductLeaseView.setOnClickListener(null);
    imsiSingleProductLeaseView = null;
  }
}
