/*
 * Binds the detail fragment's three annotated views from the inflated layout and clears them again
 * on unbind; an instance of it is the Unbinder that ButterKnife.bind returns to that fragment.
 */
package com.obdazo.func.test;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class OneKeyTestDetailFragment_ViewBinding implements Unbinder {
  private OneKeyTestDetailFragment target;

  public OneKeyTestDetailFragment_ViewBinding(OneKeyTestDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the layout lacks the id or the view has another
    // type; the quoted text names the field in that error.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tvCustomerNum, "field 'tvCustomerNum'", TextView.class);
    target.rvOneKeyTestDetail = Utils.findRequiredViewAsType(source, R.id.rvOneKeyTestDetail, "field 'rvOneKeyTestDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OneKeyTestDetailFragment target = this.target;
    // target is nulled just below, so a second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.tvCustomerNum = null;
    target.rvOneKeyTestDetail = null;
  }
}
