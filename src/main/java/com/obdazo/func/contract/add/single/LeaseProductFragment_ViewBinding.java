/*
 * ButterKnife binding for LeaseProductFragment: the constructor looks up the list and refresh
 * layout in the inflated view and assigns them to the fragment's fields, and unbind clears them
 * again.
 */
package com.obdazo.func.contract.add.single;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class LeaseProductFragment_ViewBinding implements Unbinder {

    private LeaseProductFragment target;

    @UiThread
    public LeaseProductFragment_ViewBinding(LeaseProductFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LeaseProductFragment target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv = null;
        target.srl = null;
    }
}
