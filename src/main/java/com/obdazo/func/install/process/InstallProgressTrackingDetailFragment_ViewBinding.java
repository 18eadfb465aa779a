/*
 * Looks up the detail fragment's views in the inflated layout and stores them in its fields, and
 * routes clicks on the constraint layout to the fragment's onViewClicked method; unbind reverses
 * both. The constructor must run before the fragment touches any bound field. unbind works only
 * once, because a second call finds target already null and throws.
 */
package com.obdazo.func.install.process;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;

public class InstallProgressTrackingDetailFragment_ViewBinding implements Unbinder {
  private InstallProgressTrackingDetailFragment target;

  private View ctlInstallProgressView;

  public InstallProgressTrackingDetailFragment_ViewBinding(final InstallProgressTrackingDetailFragment target,
                                                           View source) {
    this.target = target;

    target.tvNameInstallProgress = Utils.findRequiredViewAsType(source, R.id.tvName_installProgress, "field 'tvNameInstallProgress'", TextView.class);
    target.tvDateInstallProgress = Utils.findRequiredViewAsType(source, R.id.tvDate_installProgress, "field 'tvDateInstallProgress'", TextView.class);
    target.tvAddressInstallProgress = Utils.findRequiredViewAsType(source, R.id.tvAddress_installProgress, "field 'tvAddressInstallProgress'", TextView.class);
    target.rvInstallList = Utils.findRequiredViewAsType(source, R.id.rv_installList, "field 'rvInstallList'", RecyclerView.class);
    target.tvNextInstallProgress = Utils.findRequiredViewAsType(source, R.id.tvNext_installProgress, "field 'tvNextInstallProgress'", TextView.class);
    View view;
    // The view is fetched untyped first so that the same reference can be cast into the field and
    // also kept in ctlInstallProgressView, which unbind needs to detach the listener.
    view = Utils.findRequiredView(source, R.id.ctl_installProgress, "field 'ctlInstallProgress' and method 'onViewClicked'");
    target.ctlInstallProgress = Utils.castView(view, R.id.ctl_installProgress, "field 'ctlInstallProgress'", ConstraintLayout.class);
    ctlInstallProgressView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted reset has run on
    // the main thread, so a quick double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InstallProgressTrackingDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the guard above trip on any second call.
    this.target = null;

    target.tvNameInstallProgress = null;
    target.tvDateInstallProgress = null;
    target.tvAddressInstallProgress = null;
    target.rvInstallList = null;
    target.tvNextInstallProgress = null;
    target.ctlInstallProgress = null;

    // Detaching the listener drops the anonymous class's captured reference to the fragment, so
    // the view no longer keeps the fragment reachable.
    ctlInstallProgressView.setOnClickListener(null);
    ctlInstallProgressView = null;
  }
}
