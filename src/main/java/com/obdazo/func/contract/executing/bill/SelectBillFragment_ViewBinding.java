/*
 * ButterKnife binding for SelectBillFragment. The constructor fills rv as a SwipeRecyclerView and
 * srl as a SmartRefreshLayout from the inflated view, throwing if either id is missing or of
 * another type. unbind clears both.
 */
package com.obdazo.func.contract.executing.bill;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SelectBillFragment_ViewBinding implements Unbinder {
    private SelectBillFragment target;

    public SelectBillFragment_ViewBinding(SelectBillFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SelectBillFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any second unbind throw.
        this.target = null;

        target.rv = null;
        target.srl = null;
    }
}
