/*
 * Looks up the list and the refresh layout in the inflated view and assigns them to
 * ApprovalFragment's fields, then clears them again on unbind.
 */
package com.obdazo.func.contract.approval;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ApprovalFragment_ViewBinding implements Unbinder {
    private ApprovalFragment target;

    public ApprovalFragment_ViewBinding(ApprovalFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ApprovalFragment target = this.target;
        // A second unbind throws, because the target is cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, through the local copy, which is
        // what makes a repeated call detectable.
        this.target = null;

        target.rv = null;
        target.srl = null;
    }
}
