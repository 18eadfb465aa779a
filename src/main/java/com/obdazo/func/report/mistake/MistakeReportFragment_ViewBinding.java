/*
 * Links the fragment's tab strip, date text and pager fields to the views with ids stl,
 * tvSelectDate and vp, and clears all three fields on unbind. findRequiredViewAsType fails if a
 * view is missing or has another type.
 */
package com.obdazo.func.report.mistake;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obdazo.R;

public class MistakeReportFragment_ViewBinding implements Unbinder {
    private MistakeReportFragment target;

    public MistakeReportFragment_ViewBinding(MistakeReportFragment target, View source) {
        this.target = target;

        target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
        target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tvSelectDate, "field 'tvSelectDate'", TextView.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MistakeReportFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call and the fields are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stl = null;
        target.tvSelectDate = null;
        target.vp = null;
    }
}
