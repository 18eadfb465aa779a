/*
 * Binds the fragment's RecyclerView field when the layout is inflated, and clears it on unbind.
 */
package com.obdazo.func.report.mistake.artificial;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class ArtificialMistakeDetailListFragment_ViewBinding implements Unbinder {
  private ArtificialMistakeDetailListFragment target;

  public ArtificialMistakeDetailListFragment_ViewBinding(ArtificialMistakeDetailListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or if the view is not a
    // RecyclerView.
    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ArtificialMistakeDetailListFragment target = this.target;
    // target also serves as the bound flag, so a second unbind fails here instead of clearing the
    // field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReport = null;
  }
}
