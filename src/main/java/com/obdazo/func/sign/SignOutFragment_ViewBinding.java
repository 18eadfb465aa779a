/*
 * Binds the sign-out fragment's views to its fields and connects its one button to the fragment's
 * click handler. The constructor does every lookup at once. unbind reverses that work and may run
 * only once per binding, because it throws after the target has been cleared.
 */
package com.obdazo.func.sign;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;

public class SignOutFragment_ViewBinding implements Unbinder {
  private SignOutFragment target;

  /**
   * Kept apart from the fragment's button field so unbind can still detach the listener after that
   * field is nulled.
   */
  private View btnSignOutView;

  public SignOutFragment_ViewBinding(final SignOutFragment target, View source) {
    this.target = target;

    View view;
    target.tvSignTimeSignOut = Utils.findRequiredViewAsType(source, R.id.tvSignTime_signOut, "field 'tvSignTimeSignOut'", TextView.class);
    target.tvSignSignPositionSignOut = Utils.findRequiredViewAsType(source, R.id.tvSignSignPosition_signOut, "field 'tvSignSignPositionSignOut'", TextView.class);
    target.tvRemarkSignOut = Utils.findRequiredViewAsType(source, R.id.tvRemark_signOut, "field 'tvRemarkSignOut'", TextView.class);
    // Required lookups throw when the id is absent from the inflated layout, so the layout must
    // contain all four views.
    view = Utils.findRequiredView(source, R.id.btnSignOut, "field 'btnSignOut' and method 'onViewClicked'");
    target.btnSignOut = Utils.castView(view, R.id.btnSignOut, "field 'btnSignOut'", Button.class);
    btnSignOutView = view;
    // ButterKnife's debouncing listener drops a tap that follows another before the main thread
    // re-enables clicks, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignOutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignTimeSignOut = null;
    target.tvSignSignPositionSignOut = null;
    target.tvRemarkSignOut = null;
    target.btnSignOut = null;

    btnSignOutView.setOnClickListener(null);
    btnSignOutView = null;
  }
}
