/*
 * Looks up the required RecyclerView by id when constructed, failing if it is absent, and clears
 * the fragment's field in unbind.
 */
package com.obdazo.func.invoice.tobe;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

/**
 * Binds the invoice photo grid of ToBeInvoicedMsgFragment and clears it on unbind.
 */
public class ToBeInvoicedMsgFragment_ViewBinding implements Unbinder {
  private ToBeInvoicedMsgFragment target;

  @UiThread
  public ToBeInvoicedMsgFragment_ViewBinding(ToBeInvoicedMsgFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToBeInvoicedMsgFragment target = this.target;
    // target is nulled before the field is cleared, so a second unbind throws rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
