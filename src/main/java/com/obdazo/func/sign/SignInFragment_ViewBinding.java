/*
 * Connects SignInFragment's fields to the views in its layout. The remark field and the button are
 * looked up by id, and a button click calls onViewClicked through a debouncing listener. unbind
 * clears those fields and the listener, and a second call throws because the target is already
 * gone.
 */
package com.obdazo.func.sign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;

public class SignInFragment_ViewBinding implements Unbinder {
  private SignInFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same button.
   */
  private View view7f09007c;

  @UiThread
  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    View view;
    target.etRemarkSignIn = Utils.findRequiredViewAsType(source, R.id.et, "field 'etRemarkSignIn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btnSignIn' and method 'onViewClicked'");
    target.btnSignIn = Utils.castView(view, R.id.btn, "field 'btnSignIn'", Button.class);
    view7f09007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInFragment target = this.target;
    // A cleared target means bindings were already released, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemarkSignIn = null;
    target.btnSignIn = null;

    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
  }
}
