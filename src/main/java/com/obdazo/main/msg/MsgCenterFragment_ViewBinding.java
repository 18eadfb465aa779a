/*
 * Connects MsgCenterFragment's two view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.obdazo.main.msg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MsgCenterFragment_ViewBinding implements Unbinder {
  private MsgCenterFragment target;

  @UiThread
  public MsgCenterFragment_ViewBinding(MsgCenterFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.rvMsgCenter = Utils.findRequiredViewAsType(source, R.id.rv_msgCenter, "field 'rvMsgCenter'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCenterFragment target = this.target;
    // A second unbind throws here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMsgCenter = null;
    target.topBar = null;
  }
}
