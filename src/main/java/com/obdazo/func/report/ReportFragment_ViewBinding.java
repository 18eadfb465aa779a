/*
 * Points ReportFragment's groupListViewPersonal field at the groupListView_personal view in the
 * inflated root, and clears that field again on unbind, which is allowed once.
 */
package com.obdazo.func.report;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class ReportFragment_ViewBinding implements Unbinder {
    private ReportFragment target;

    public ReportFragment_ViewBinding(ReportFragment target, View source) {
        this.target = target;

        target.groupListViewPersonal = Utils.findRequiredViewAsType(source, R.id.groupListView_personal, "field 'groupListViewPersonal'", QMUIGroupListView.class);
    }

    @Override
    public void unbind() {
        ReportFragment target = this.target;
        // The first unbind set target to null, so a second call throws instead of silently
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupListViewPersonal = null;
    }
}
