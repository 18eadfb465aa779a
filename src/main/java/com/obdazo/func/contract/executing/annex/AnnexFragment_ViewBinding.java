/*
 * Connects AnnexFragment's fields to the views in its layout and sends clicks on the upload button
 * to onViewClicked; unbind reverses all of it.
 */
package com.obdazo.func.contract.executing.annex;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AnnexFragment_ViewBinding implements Unbinder {
  private AnnexFragment target;

  private View viewBtn;

  @UiThread
  public AnnexFragment_ViewBinding(final AnnexFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if a view is missing or has another type, so a layout without these
    // ids fails at bind time.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    viewBtn = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnexFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.btn = null;
    target.srl = null;

    // Removing the listener releases the reference the click handler holds to the fragment.
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
