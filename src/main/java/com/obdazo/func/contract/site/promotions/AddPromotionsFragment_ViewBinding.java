/*
 * Wires AddPromotionsFragment's annotated fields to views in the inflated layout and routes
 * confirm taps to onViewClicked; unbind reverses every assignment.
 */
package com.obdazo.func.contract.site.promotions;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddPromotionsFragment_ViewBinding implements Unbinder {
  private AddPromotionsFragment target;

  private View tvConfirmView;

  @UiThread
  public AddPromotionsFragment_ViewBinding(final AddPromotionsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout mismatch fails at bind time.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    // Kept so unbind can detach the click listener after the fragment's field has been nulled.
    tvConfirmView = view;
    // DebouncingOnClickListener ignores repeat clicks fired in quick succession before passing the
    // tap on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AddPromotionsFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.tvAmount = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
