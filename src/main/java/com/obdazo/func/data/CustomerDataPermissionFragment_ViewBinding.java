/*
 * ButterKnife binding for CustomerDataPermissionFragment, run through ButterKnife.bind with the
 * fragment and its inflated view; unbind may run only once.
 */
package com.obdazo.func.data;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

/**
 * Binds the fragment's list (the lvCategory RecyclerView) and clears it again on unbind.
 */
public class CustomerDataPermissionFragment_ViewBinding implements Unbinder {
  private CustomerDataPermissionFragment target;

  public CustomerDataPermissionFragment_ViewBinding(CustomerDataPermissionFragment target, View source) {
    this.target = target;

    // Throws if the inflated view has no lvCategory or it is not a RecyclerView, so the layout
    // must include that id.
    target.rv = Utils.findRequiredViewAsType(source, R.id.lvCategory, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerDataPermissionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
