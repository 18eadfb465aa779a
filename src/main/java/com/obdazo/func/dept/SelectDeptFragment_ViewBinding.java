/*
 * Connects the fragment's annotated fields and its confirm handler to views in the inflated
 * layout. unbind undoes this so the fragment no longer holds those views.
 */
package com.obdazo.func.dept;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;

public class SelectDeptFragment_ViewBinding implements Unbinder {
  private SelectDeptFragment target;

  private View btnConfirmView;

  public SelectDeptFragment_ViewBinding(final SelectDeptFragment target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the layout or has the wrong type.
    target.rvDepartment = Utils.findRequiredViewAsType(source, R.id.rvDepartment, "field 'rvDepartment'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a single tap saves
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectDeptFragment target = this.target;
    // A second unbind call fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDepartment = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
