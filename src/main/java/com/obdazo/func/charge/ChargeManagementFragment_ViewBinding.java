/*
 * Binds the charge list fragment's recycler view, refresh layout, drawer frame and drawer layout
 * from its inflated view, and fails if any of them is missing. unbind clears those four fields
 * again.
 */
package com.obdazo.func.charge;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ChargeManagementFragment_ViewBinding implements Unbinder {

    private ChargeManagementFragment target;

    public ChargeManagementFragment_ViewBinding(ChargeManagementFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.frameDrawer = Utils.findRequiredViewAsType(source, R.id.frameDrawer, "field 'frameDrawer'", FrameLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        ChargeManagementFragment target = this.target;
        // unbind is single-use: target is cleared first, so a second call throws instead of
        // clearing fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv = null;
        target.srl = null;
        target.frameDrawer = null;
        target.drawerLayout = null;
    }
}
