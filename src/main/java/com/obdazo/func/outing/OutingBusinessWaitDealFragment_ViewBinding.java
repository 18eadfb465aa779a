/*
 * Fills the fragment's three annotated fields with views looked up by id in the inflated layout,
 * failing if an id is absent or has the wrong type, and sets them back to null on unbind.
 */
package com.obdazo.func.outing;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OutingBusinessWaitDealFragment_ViewBinding implements Unbinder {
    private OutingBusinessWaitDealFragment target;

    public OutingBusinessWaitDealFragment_ViewBinding(OutingBusinessWaitDealFragment target, View source) {
        this.target = target;

        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.rvOuting = Utils.findRequiredViewAsType(source, R.id.rv_outing, "field 'rvOuting'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        OutingBusinessWaitDealFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
        target.rvOuting = null;
        target.etSearch = null;
    }
}
