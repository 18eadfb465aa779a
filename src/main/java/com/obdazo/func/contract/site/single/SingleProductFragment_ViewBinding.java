/*
 * Fills the fragment's rv and srl fields by id from the inflated root and nulls them on unbind;
 * findRequiredViewAsType throws if a view is absent or of the wrong type.
 */
package com.obdazo.func.contract.site.single;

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

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SingleProductFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.srl = null;
    }
}
