/*
 * ButterKnife finds this class when SelectExistingInvoiceFragment calls ButterKnife.bind. It looks
 * up the search box, the list and the refresh layout by id and stores them in the fragment's
 * fields. unbind clears those fields once.
 */
package com.obdazo.func.invoice.apply;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SelectExistingInvoiceFragment_ViewBinding implements Unbinder {
  private SelectExistingInvoiceFragment target;

  public SelectExistingInvoiceFragment_ViewBinding(SelectExistingInvoiceFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another class. The quoted field
    // name appears in that message.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectExistingInvoiceFragment target = this.target;
    // target is cleared on the first call, so a repeated unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.rv = null;
    target.srl = null;
  }
}
