/*
 * Connects the fragment's tab layout, date TextView and ViewPager fields to their views by id and
 * clears all three on unbind. Each lookup throws if the view is missing or has another type, and
 * the message names the field. unbind works only once, because a second call finds target already
 * null and throws IllegalStateException.
 */
package com.obdazo.func.report.police;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obdazo.R;

public class PoliceReportFragment_ViewBinding implements Unbinder {
    private PoliceReportFragment target;

    public PoliceReportFragment_ViewBinding(PoliceReportFragment target, View source) {
        this.target = target;

        target.stlPoliceReport = Utils.findRequiredViewAsType(source, R.id.stl_policeReport, "field 'stlPoliceReport'", SlidingTabLayout.class);
        target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tvSelectDate, "field 'tvSelectDate'", TextView.class);
        target.vpPoliceReport = Utils.findRequiredViewAsType(source, R.id.vp_policeReport, "field 'vpPoliceReport'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PoliceReportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes any later unbind call fail at once
        // instead of clearing the fields a second time.
        this.target = null;

        target.stlPoliceReport = null;
        target.tvSelectDate = null;
        target.vpPoliceReport = null;
    }
}
