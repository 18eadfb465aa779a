/*
 * Connects the progress fragment's annotated fields to the views in its inflated layout and sends
 * clicks on the header container to onViewClicked; unbind undoes all of this. Each lookup is
 * required, so a layout missing one of these ids fails at bind time with an exception naming the
 * field. The constructor must run on the UI thread.
 */
package com.obdazo.func.claim.progress;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;

public class ClaimProgressFragment_ViewBinding implements Unbinder {
    private ClaimProgressFragment target;

    /**
     * Kept separately so that unbind can still remove the click listener after the fragment's
     * field has been set to null.
     */
    private View ctlInstallProgressView;

    @UiThread
    public ClaimProgressFragment_ViewBinding(final ClaimProgressFragment target, View source) {
        this.target = target;

        View view;
        target.tvNameInstallProgress = Utils.findRequiredViewAsType(source, R.id.tvName_installProgress, "field 'tvNameInstallProgress'", TextView.class);
        target.tvDateInstallProgress = Utils.findRequiredViewAsType(source, R.id.tvDate_installProgress, "field 'tvDateInstallProgress'", TextView.class);
        target.tvAddressInstallProgress = Utils.findRequiredViewAsType(source, R.id.tvAddress_installProgress, "field 'tvAddressInstallProgress'", TextView.class);
        target.rvInstallList = Utils.findRequiredViewAsType(source, R.id.rv_installList, "field 'rvInstallList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ctl_installProgress, "field 'ctlInstallProgress' and method 'onViewClicked'");
        target.ctlInstallProgress = Utils.castView(view, R.id.ctl_installProgress, "field 'ctlInstallProgress'", ConstraintLayout.class);
        ctlInstallProgressView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a quick double tap calls onViewClicked only once and does not open the
        // detail screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClaimProgressFragment target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of silently
        // releasing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNameInstallProgress = null;
        target.tvDateInstallProgress = null;
        target.tvAddressInstallProgress = null;
        target.rvInstallList = null;
        target.ctlInstallProgress = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        ctlInstallProgressView.setOnClickListener(null);
        ctlInstallProgressView = null;
    }
}
