/*
 * Connects the fragment's rvReport field to the R.id.rv_report view in the inflated layout and
 * clears it again on unbind. The constructor throws if that view is missing or has another type.
 * unbind may run only once, because a second call throws IllegalStateException.
 */
package com.obdazo.func.report.mistake.unhuman;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class UnhumanMistakeDetailListFragment_ViewBinding implements Unbinder {
    private UnhumanMistakeDetailListFragment target;

    public UnhumanMistakeDetailListFragment_ViewBinding(UnhumanMistakeDetailListFragment target, View source) {
        this.target = target;

        target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UnhumanMistakeDetailListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvReport = null;
    }
}
