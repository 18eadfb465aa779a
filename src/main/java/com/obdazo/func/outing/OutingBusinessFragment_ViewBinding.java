/*
 * Connects OutingBusinessFragment's tab strip and pager fields to the views with ids
 * stl_outingBusiness and vp_outingBusiness, throwing if either is missing or of the wrong type.
 * unbind sets both fields back to null.
 */
package com.obdazo.func.outing;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obdazo.R;

public class OutingBusinessFragment_ViewBinding implements Unbinder {
    private OutingBusinessFragment target;

    @UiThread
    public OutingBusinessFragment_ViewBinding(OutingBusinessFragment target, View source) {
        this.target = target;

        target.stlOutingBusiness = Utils.findRequiredViewAsType(source, R.id.stl_outingBusiness, "field 'stlOutingBusiness'", SlidingTabLayout.class);
        target.vpOutingBusiness = Utils.findRequiredViewAsType(source, R.id.vp_outingBusiness, "field 'vpOutingBusiness'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OutingBusinessFragment target = this.target;
        // Unbinding twice throws, because the first call clears target; onDestroyView calls it
        // once per view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stlOutingBusiness = null;
        target.vpOutingBusiness = null;
    }
}
