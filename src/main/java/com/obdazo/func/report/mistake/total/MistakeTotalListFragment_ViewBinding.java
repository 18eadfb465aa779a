/*
 * Looks up and assigns the fragment's RecyclerView for ButterKnife, and releases it once on
 * unbind.
 */
package com.obdazo.func.report.mistake.total;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class MistakeTotalListFragment_ViewBinding implements Unbinder {
  private MistakeTotalListFragment target;

  public MistakeTotalListFragment_ViewBinding(MistakeTotalListFragment target, View source) {
    this.target = target;

    // Throws if the inflated layout lacks this id or holds a different view type there.
    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MistakeTotalListFragment target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReport = null;
  }
}
