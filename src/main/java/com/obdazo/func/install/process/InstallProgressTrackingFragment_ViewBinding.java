/*
 * Finds the list, the tag flow layout and the refresh layout of the progress-tracking fragment by
 * id and assigns them to its fields; unbind nulls them again. No listeners are attached, so
 * unbinding only clears fields, and a second unbind throws because target is already null.
 */
package com.obdazo.func.install.process;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class InstallProgressTrackingFragment_ViewBinding implements Unbinder {
  private InstallProgressTrackingFragment target;

  public InstallProgressTrackingFragment_ViewBinding(InstallProgressTrackingFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.rvInstallList = Utils.findRequiredViewAsType(source, R.id.rv_installList, "field 'rvInstallList'", RecyclerView.class);
    target.flProgressTracking = Utils.findRequiredViewAsType(source, R.id.fl_progressTracking, "field 'flProgressTracking'", TagFlowLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InstallProgressTrackingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInstallList = null;
    target.flProgressTracking = null;
    target.srl = null;
  }
}
