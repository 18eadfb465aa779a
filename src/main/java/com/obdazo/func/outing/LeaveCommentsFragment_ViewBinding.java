/*
 * Wires the comment form's text field and submit button to the fragment's fields and routes button
 * clicks to onViewClicked. unbind clears those fields and removes the click listener, and it may
 * run only once.
 */
package com.obdazo.func.outing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;

public class LeaveCommentsFragment_ViewBinding implements Unbinder {
    private LeaveCommentsFragment target;

    /**
     * Kept separately so unbind can still remove the listener after the fragment's button field
     * has been set to null.
     */
    private View btnLeaveCommentsView;

    @UiThread
    public LeaveCommentsFragment_ViewBinding(final LeaveCommentsFragment target, View source) {
        this.target = target;

        target.etLeaveComments = Utils.findRequiredViewAsType(source, R.id.etLeaveComments, "field 'etLeaveComments'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnLeaveComments, "field 'btnLeaveComments' and method 'onViewClicked'");
        target.btnLeaveComments = Utils.castView(view, R.id.btnLeaveComments, "field 'btnLeaveComments'", Button.class);
        btnLeaveCommentsView = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable is posted back
        // on the main thread, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LeaveCommentsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etLeaveComments = null;
        target.btnLeaveComments = null;

        btnLeaveCommentsView.setOnClickListener(null);
        btnLeaveCommentsView = null;
    }
}
