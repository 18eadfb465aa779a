/*
 * ButterKnife binding for SingleProductFragment: the constructor finds the list and refresh layout
 * by id in the inflated view and stores them in the fragment, and unbind sets them back to null.
 */
package com.obdazo.func.contract.add.single;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SingleProductFragment_ViewBinding implements Unbinder {

    private SingleProductFragment target;

    @UiThread
    public SingleProductFragment_ViewBinding(SingleProductFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view has a different type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SingleProductFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind fails with IllegalStateException.
        this.target = null;

        target.rv = null;
        target.srl = null;
    }
}
