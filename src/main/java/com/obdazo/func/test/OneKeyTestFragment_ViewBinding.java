/*
 * Binds the test fragment's button and time text from its layout and sends button clicks to
 * onViewClicked. unbind clears these fields and removes the click listener.
 */
package com.obdazo.func.test;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;

public class OneKeyTestFragment_ViewBinding implements Unbinder {
  private OneKeyTestFragment target;

  private View btnViewResultView;

  public OneKeyTestFragment_ViewBinding(final OneKeyTestFragment target, View source) {
    this.target = target;

    View view;
    // Kept in btnViewResultView so that unbind can remove the listener later; the message names
    // both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btnViewResult, "field 'btnViewResult' and method 'onViewClicked'");
    target.btnViewResult = Utils.castView(view, R.id.btnViewResult, "field 'btnViewResult'", Button.class);
    btnViewResultView = view;
    // DebouncingOnClickListener filters out quick repeated clicks before calling doClick, so a
    // double tap does not open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OneKeyTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnViewResult = null;
    target.tvTime = null;

    // Clearing the listener stops clicks on a still-existing view from reaching a fragment whose
    // bindings are gone.
    btnViewResultView.setOnClickListener(null);
    btnViewResultView = null;
  }
}
