/*
 * ButterKnife finds this class when SelectChargeFragment calls ButterKnife.bind. It copies the
 * list and refresh views into the fragment's fields, and unbind nulls them again.
 */
package com.obdazo.func.invoice.apply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SelectChargeFragment_ViewBinding implements Unbinder {
  private SelectChargeFragment target;

  public SelectChargeFragment_ViewBinding(SelectChargeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectChargeFragment target = this.target;
    // Clearing target on the first call makes any second unbind fail loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
