/*
 * Binds the fragment's three view fields by id from the inflated layout and sends clicks on
 * tvConfirm to onViewClicked through a debouncing listener. Each lookup throws if its id is
 * missing or the view has the wrong type. unbind clears the fields and the click listener and can
 * run only once; a second call throws.
 */
package com.obdazo.func.contract.site.single;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kunminx.linkage.LinkageRecyclerView;
import com.obdazo.R;

public class SiteAddMoreSingleProductFragment_ViewBinding implements Unbinder {
  private SiteAddMoreSingleProductFragment target;

  private View tvConfirmView;

  public SiteAddMoreSingleProductFragment_ViewBinding(
      final SiteAddMoreSingleProductFragment target, View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.linkage = Utils.findRequiredViewAsType(source, R.id.linkage, "field 'linkage'", LinkageRecyclerView.class);
  }

  @Override
  public void unbind() {
    SiteAddMoreSingleProductFragment target = this.target;
    // target is nulled on the first unbind, which is how a repeat call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvConfirm = null;
    target.linkage = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
