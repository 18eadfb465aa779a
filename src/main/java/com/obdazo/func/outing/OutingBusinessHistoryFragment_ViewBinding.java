/*
 * Wires the fragment's three bound view fields to the inflated layout and clears them again on
 * unbind.
 */
package com.obdazo.func.outing;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OutingBusinessHistoryFragment_ViewBinding implements Unbinder {
  private OutingBusinessHistoryFragment target;

  public OutingBusinessHistoryFragment_ViewBinding(OutingBusinessHistoryFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rvOuting = Utils.findRequiredViewAsType(source, R.id.rv_outing, "field 'rvOuting'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    OutingBusinessHistoryFragment target = this.target;
    // A second unbind throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rvOuting = null;
    target.etSearch = null;
  }
}
