/*
 * Connects a FunctionFragment to two views looked up by id in its inflated layout, and later sets
 * them back to null. The constructor must run before unbind, and unbind may run only once.
 */
package com.obdazo.main.func;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FunctionFragment_ViewBinding implements Unbinder {
  private FunctionFragment target;

  public FunctionFragment_ViewBinding(FunctionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source, and names the field in its
    // message.
    target.rvFunction = Utils.findRequiredViewAsType(source, R.id.rv_function, "field 'rvFunction'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    FunctionFragment target = this.target;
    // The first unbind clears the stored target, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFunction = null;
    target.topBar = null;
  }
}
