/*
 * Connects ChangePasswordFragment fields to views in an inflated layout and wires the button click
 * to onViewClicked. The constructor looks up each view by id and stores it on the target, and
 * unbind reverses this once by clearing those fields and the click listener.
 */
package com.obdazo.pwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * Kept so unbind can detach the listener it installed.
   */
  private View clickedView;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    // Each lookup is required, and the quoted text names the field in the error when the view is
    // absent.
    target.etOldPwdChangePwd = Utils
        .findRequiredViewAsType(source, R.id.etOldPwd_changePwd, "field 'etOldPwdChangePwd'",
            EditText.class);
    target.etNewPwdChangePwd = Utils
        .findRequiredViewAsType(source, R.id.etNewPwd_changePwd, "field 'etNewPwdChangePwd'",
            EditText.class);
    target.etConfirmPwdChangePwd = Utils
        .findRequiredViewAsType(source, R.id.etConfirmPwd_changePwd, "field 'etConfirmPwdChangePwd'",
            EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_changePwd, "field 'btnChangePwd' and method 'onViewClicked'");
    target.btnChangePwd = Utils.castView(view, R.id.btn_changePwd, "field 'btnChangePwd'", Button.class);
    clickedView = view;
    // A debouncing listener keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etOldPwdChangePwd = null;
    target.etNewPwdChangePwd = null;
    target.etConfirmPwdChangePwd = null;
    target.btnChangePwd = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
