/*
 * Connects the fragment's four InputMsgItem fields to views in the inflated layout and sends
 * clicks on three of them to onViewClicked. The constructor does the lookups and attaches the
 * listeners. unbind reverses this once, clearing the fields and removing the listeners from the
 * three stored views.
 */
package com.obdazo.func.install.construction.edit.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class InstallConstructionServiceMsgFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind nulls it, which is how a second unbind is detected.
   */
  private InstallConstructionServiceMsgFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the next two fields serve the same
   * purpose for the other two clickable items.
   */
  private View view2131296724;

  private View view2131296805;

  private View view2131296807;

  public InstallConstructionServiceMsgFragment_ViewBinding(
      final InstallConstructionServiceMsgFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not an InputMsgItem; the
    // description string names the field in that error. This item gets no click listener.
    target.imGetNumDateInstallConstructionServiceMsg = Utils.findRequiredViewAsType(source, R.id.imGetNumDate_installConstructionServiceMsg, "field 'imGetNumDateInstallConstructionServiceMsg'", InputMsgItem.class);
    // Looked up as a plain View first, so the same object can be cast for the field and stored for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.imCompletionDate_installConstructionServiceMsg, "field 'imCompletionDateInstallConstructionServiceMsg' and method 'onViewClicked'");
    target.imCompletionDateInstallConstructionServiceMsg = Utils.castView(view, R.id.imCompletionDate_installConstructionServiceMsg, "field 'imCompletionDateInstallConstructionServiceMsg'", InputMsgItem.class);
    view2131296724 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same lookup, cast, store and listener sequence for the arming-time item.
    view = Utils.findRequiredView(source, R.id.imOrderedArmingTime_installConstructionServiceMsg, "field 'imOrderedArmingTimeInstallConstructionServiceMsg' and method 'onViewClicked'");
    target.imOrderedArmingTimeInstallConstructionServiceMsg = Utils.castView(view, R.id.imOrderedArmingTime_installConstructionServiceMsg, "field 'imOrderedArmingTimeInstallConstructionServiceMsg'", InputMsgItem.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same sequence again for the disarm-time item.
    view = Utils.findRequiredView(source, R.id.imOrderedDisarmTime_installConstructionServiceMsg, "field 'imOrderedDisarmTimeInstallConstructionServiceMsg' and method 'onViewClicked'");
    target.imOrderedDisarmTimeInstallConstructionServiceMsg = Utils.castView(view, R.id.imOrderedDisarmTime_installConstructionServiceMsg, "field 'imOrderedDisarmTimeInstallConstructionServiceMsg'", InputMsgItem.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InstallConstructionServiceMsgFragment target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after onDestroyView has called
    // unbind.
    target.imGetNumDateInstallConstructionServiceMsg = null;
    target.imCompletionDateInstallConstructionServiceMsg = null;
    target.imOrderedArmingTimeInstallConstructionServiceMsg = null;
    target.imOrderedDisarmTimeInstallConstructionServiceMsg = null;

    // Removing the listeners stops the views from referencing the fragment through the click
    // callbacks.
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
  }
}
