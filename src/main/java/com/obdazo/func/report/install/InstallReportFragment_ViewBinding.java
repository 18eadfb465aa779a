/*
 * Binds InstallReportFragment's tab strip, date text and pager fields to the views with ids stl,
 * tvSelectDate and vp in the inflated root. Binding throws if a view is missing or of another
 * type. Unbind clears all three fields and may be called only once.
 */
package com.obdazo.func.report.install;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obdazo.R;

public class InstallReportFragment_ViewBinding implements Unbinder {
    private InstallReportFragment target;

    public InstallReportFragment_ViewBinding(InstallReportFragment target, View source) {
        this.target = target;

        target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
        target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tvSelectDate, "field 'tvSelectDate'", TextView.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        InstallReportFragment target = this.target;
        // target was nulled by the first unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stl = null;
        target.tvSelectDate = null;
        target.vp = null;
    }
}
