/*
 * Binds the authentication fragment's two inputs and two buttons. Both buttons go to one click
 * handler, which switches on the clicked view's id. unbind clears the fields and listeners and
 * throws if run twice.
 */
package com.obdazo.func.test;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;

public class AuthenticationFragment_ViewBinding implements Unbinder {
  private AuthenticationFragment target;

  /**
   * Held apart from the fragment's button fields so unbind can detach the listeners after those
   * fields are nulled.
   */
  private View btnGetVerfiCodeView;

  private View btnCommitView;

  public AuthenticationFragment_ViewBinding(final AuthenticationFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etVerfiCode = Utils.findRequiredViewAsType(source, R.id.etVerfiCode, "field 'etVerfiCode'", EditText.class);
    // The debouncing flag is shared across listeners. A tap on either button that comes before the
    // main thread re-enables clicks is dropped, even if it lands on the other button.
    view = Utils.findRequiredView(source, R.id.btnGetVerfiCode, "field 'btnGetVerfiCode' and method 'onViewClicked'");
    target.btnGetVerfiCode = Utils.castView(view, R.id.btnGetVerfiCode, "field 'btnGetVerfiCode'", Button.class);
    btnGetVerfiCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view so onViewClicked can tell the two buttons apart by id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationFragment target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerfiCode = null;
    target.btnGetVerfiCode = null;
    target.btnCommit = null;

    btnGetVerfiCodeView.setOnClickListener(null);
    btnGetVerfiCodeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
