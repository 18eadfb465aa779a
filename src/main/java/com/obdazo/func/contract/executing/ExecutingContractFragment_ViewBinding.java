/*
 * Binds the four view fields of ExecutingContractFragment to views found by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.obdazo.func.contract.executing;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ExecutingContractFragment_ViewBinding implements Unbinder {
    private ExecutingContractFragment target;

    public ExecutingContractFragment_ViewBinding(ExecutingContractFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view is not of the given
        // class, so a layout without these ids fails at bind time.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.frameDrawer = Utils.findRequiredViewAsType(source, R.id.frameDrawer, "field 'frameDrawer'", FrameLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        ExecutingContractFragment target = this.target;
        // Unbinding is allowed once; target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.srl = null;
        target.frameDrawer = null;
        target.drawerLayout = null;
    }
}
