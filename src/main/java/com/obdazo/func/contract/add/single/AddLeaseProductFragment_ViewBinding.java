/*
 * Looks up the fragment's recycler and refresh layout in the inflated view, assigns them to its
 * fields and clears them again on unbind. A missing view or one of the wrong type makes the lookup
 * throw, and a second unbind throws IllegalStateException.
 */
package com.obdazo.func.contract.add.single;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AddLeaseProductFragment_ViewBinding implements Unbinder {
    private AddLeaseProductFragment target;

    public AddLeaseProductFragment_ViewBinding(AddLeaseProductFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AddLeaseProductFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.srl = null;
    }
}
