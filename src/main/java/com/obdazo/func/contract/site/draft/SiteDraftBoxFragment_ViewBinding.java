/*
 * Holds the fragment's view references for ButterKnife. The constructor looks up rv and srl in the
 * inflated view by id and type, and fails if either is missing. unbind clears them once and throws
 * if it is called a second time.
 */
package com.obdazo.func.contract.site.draft;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SiteDraftBoxFragment_ViewBinding implements Unbinder {

    private SiteDraftBoxFragment target;

    public SiteDraftBoxFragment_ViewBinding(SiteDraftBoxFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SiteDraftBoxFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeated unbind reaches the exception
        // above.
        this.target = null;

        target.rv = null;
        target.srl = null;
    }
}
