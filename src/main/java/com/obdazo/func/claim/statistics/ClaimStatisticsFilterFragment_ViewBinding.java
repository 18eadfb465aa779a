/*
 * Binds the filter fragment's two date fields by id, casts each to InputMsgItem, and sends clicks
 * on either field to onViewClicked through a debouncing listener. unbind reverses this: it clears
 * the fragment's fields and both click listeners and drops its own references. A second call
 * throws because target is already null.
 */
package com.obdazo.func.claim.statistics;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class ClaimStatisticsFilterFragment_ViewBinding implements Unbinder {
    private ClaimStatisticsFilterFragment target;

    /**
     * Kept so that unbind can detach the click listeners set below.
     */
    private View viewStartDate;
    private View viewEndDate;

    @UiThread
    public ClaimStatisticsFilterFragment_ViewBinding(final ClaimStatisticsFilterFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id; the message names the field and method
        // that need it.
        view = Utils.findRequiredView(source, R.id.imiStartDate_installFilter, "field 'imiStartDateInstallFilter' and method 'onViewClicked'");
        target.imiStartDateInstallFilter = Utils.castView(view, R.id.imiStartDate_installFilter, "field 'imiStartDateInstallFilter'", InputMsgItem.class);
        viewStartDate = view;
        // The debouncing listener ignores repeat clicks that arrive before the first one is
        // handled, so a quick double tap opens a single date dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imiEndDate_installFilter, "field 'imiEndDateInstallFilter' and method 'onViewClicked'");
        target.imiEndDateInstallFilter = Utils.castView(view, R.id.imiEndDate_installFilter, "field 'imiEndDateInstallFilter'", InputMsgItem.class);
        viewEndDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClaimStatisticsFilterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind fail at the check above.
        this.target = null;

        target.imiStartDateInstallFilter = null;
        target.imiEndDateInstallFilter = null;

        viewStartDate.setOnClickListener(null);
        viewStartDate = null;
        viewEndDate.setOnClickListener(null);
        viewEndDate = null;


    }
}
