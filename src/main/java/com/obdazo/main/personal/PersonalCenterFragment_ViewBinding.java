/*
 * Connects PersonalCenterFragment's four view fields to views in the inflated layout, routes
 * clicks on the logout text to onViewClicked, and undoes both on unbind.
 */
package com.obdazo.main.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  private PersonalCenterFragment target;

  private View exitLoginView;

  @UiThread
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    View view;
    target.tvNamePersonal = Utils.findRequiredViewAsType(source, R.id.tvName_personal, "field 'tvNamePersonal'", TextView.class);
    target.groupListViewPersonal = Utils.findRequiredViewAsType(source, R.id.groupListView_personal, "field 'groupListViewPersonal'", QMUIGroupListView.class);
    // The logout view is looked up untyped first, because it serves both the field and the click
    // handler, and is then cast for the field.
    view = Utils.findRequiredView(source, R.id.tvExit_login, "field 'tvExitLogin' and method 'onViewClicked'");
    target.tvExitLogin = Utils.castView(view, R.id.tvExit_login, "field 'tvExitLogin'", TextView.class);
    // Kept so that unbind can detach the click listener from this view later.
    exitLoginView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a burst of
    // taps does not open several confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterFragment target = this.target;
    // Calling unbind twice throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNamePersonal = null;
    target.groupListViewPersonal = null;
    target.tvExitLogin = null;
    target.topBar = null;

    // Removing the listener drops the view's reference to the fragment, which the anonymous
    // listener holds through target.
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
  }
}
