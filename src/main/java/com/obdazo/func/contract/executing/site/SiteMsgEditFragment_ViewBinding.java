/*
 * Wires the fragment's four rows: each row is looked up by id, cast to InputMsgItem and stored in
 * the fragment's field. Every row also gets a debouncing click listener that forwards to
 * onViewClicked. The constructor keeps each row view so that unbind can detach the listeners after
 * the fragment's fields are cleared. One instance is meant to be unbound exactly once.
 */
package com.obdazo.func.contract.executing.site;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class SiteMsgEditFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the "already unbound" marker.
   */
  private SiteMsgEditFragment target;

  /**
   * Kept separately because unbind nulls the fragment's fields before it detaches these listeners.
   */
  private View imiBaseMsgView;
  private View imiServiceMsgView;
  private View imiSingleProductView;
  private View imiSingleProductLeaseView;

  @UiThread
  public SiteMsgEditFragment_ViewBinding(final SiteMsgEditFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the message names both the
    // field and the click method to make the failure clear.
    view = Utils.findRequiredView(source, R.id.imiBaseMsg, "field 'imiBaseMsg' and method 'onViewClicked'");
    target.imiBaseMsg = Utils.castView(view, R.id.imiBaseMsg, "field 'imiBaseMsg'", InputMsgItem.class);
    imiBaseMsgView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imiServiceMsg, "field 'imiServiceMsg' and method 'onViewClicked'");
    target.imiServiceMsg = Utils.castView(view, R.id.imiServiceMsg, "field 'imiServiceMsg'", InputMsgItem.class);
    imiServiceMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imiSingleProduct, "field 'imiSingleProduct' and method 'onViewClicked'");
    target.imiSingleProduct = Utils.castView(view, R.id.imiSingleProduct, "field 'imiSingleProduct'", InputMsgItem.class);
    imiSingleProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imiSingleProductLease, "field 'imiSingleProductLease' and method 'onViewClicked'");
    target.imiSingleProductLease = Utils.castView(view, R.id.imiSingleProductLease, "field 'imiSingleProductLease'", InputMsgItem.class);
    imiSingleProductLeaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteMsgEditFragment target = this.target;
    // A second unbind fails here because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imiBaseMsg = null;
    target.imiServiceMsg = null;
    target.imiSingleProduct = null;
    target.imiSingleProductLease = null;

    // Detaching the listeners drops the anonymous classes that hold a reference to the fragment.
    imiBaseMsgView.setOnClickListener(null);
    imiBaseMsgView = null;
    imiServiceMsgView.setOnClickListener(null);
    imiServiceMsgView = null;
    imiSingleProductView.setOnClickListener(null);
    imiSingleProductView = null;
    imiSingleProductLeaseView.setOnClickListener(null);
    imiSingleProductLeaseView = null;
  }
}
