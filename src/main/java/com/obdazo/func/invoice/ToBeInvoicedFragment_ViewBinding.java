/*
 * Binds the rv and srl views of a ToBeInvoicedFragment from its inflated layout and clears them
 * again on unbind.
 */
package com.obdazo.func.invoice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ToBeInvoicedFragment_ViewBinding implements Unbinder {
  private ToBeInvoicedFragment target;

  public ToBeInvoicedFragment_ViewBinding(ToBeInvoicedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ToBeInvoicedFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
