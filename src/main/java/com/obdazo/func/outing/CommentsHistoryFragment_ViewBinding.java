/*
 * Connects the fragment's rvHistoryComments field to the RecyclerView with id rvHistory_comments,
 * throwing if that view is missing or of another type; unbind sets the field back to null.
 */
package com.obdazo.func.outing;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class CommentsHistoryFragment_ViewBinding implements Unbinder {
    private CommentsHistoryFragment target;

    @UiThread
    public CommentsHistoryFragment_ViewBinding(CommentsHistoryFragment target, View source) {
        this.target = target;

        target.rvHistoryComments = Utils.findRequiredViewAsType(source, R.id.rvHistory_comments, "field 'rvHistoryComments'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommentsHistoryFragment target = this.target;
        // A second unbind call throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHistoryComments = null;
    }
}
