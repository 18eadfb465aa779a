/*
 * Binds the fragment's rv and srl fields to views in the inflated layout and sets them back to
 * null on unbind; ButterKnife.bind in onCreateView returns an instance of this class as the
 * Unbinder.
 */
package com.obdazo.func.contract.add.draft;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ContractDraftBoxFragment_ViewBinding implements Unbinder {
    private ContractDraftBoxFragment target;

    @UiThread
    public ContractDraftBoxFragment_ViewBinding(ContractDraftBoxFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout lacking either view fails at bind time.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractDraftBoxFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv = null;
        target.srl = null;
    }
}
