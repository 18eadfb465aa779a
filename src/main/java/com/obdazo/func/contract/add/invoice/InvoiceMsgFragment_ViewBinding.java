/*
 * Connects InvoiceMsgFragment's rv and srl fields to the views with those ids in the inflated
 * layout, and unbind clears them again. The constructor fails if either id is missing or has
 * another type, and a second unbind throws.
 */
package com.obdazo.func.contract.add.invoice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class InvoiceMsgFragment_ViewBinding implements Unbinder {
  private InvoiceMsgFragment target;

  @UiThread
  public InvoiceMsgFragment_ViewBinding(InvoiceMsgFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceMsgFragment target = this.target;
    // Because target is nulled right after this check, any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
