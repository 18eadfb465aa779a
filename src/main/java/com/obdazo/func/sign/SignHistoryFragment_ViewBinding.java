/*
 * Looks up rvSignHistory in the inflated view and assigns it to the fragment, failing if the view
 * is missing or is not a RecyclerView. unbind clears the field and throws IllegalStateException if
 * called a second time.
 */
package com.obdazo.func.sign;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class SignHistoryFragment_ViewBinding implements Unbinder {
  private SignHistoryFragment target;

  public SignHistoryFragment_ViewBinding(SignHistoryFragment target, View source) {
    this.target = target;

    target.rvSignHistory = Utils.findRequiredViewAsType(source, R.id.rvSignHistory, "field 'rvSignHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SignHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSignHistory = null;
  }
}
