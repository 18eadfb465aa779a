/*
 * Connects the history fragment's RecyclerView field to the view with id rv_oneKeyTestHistory when
 * ButterKnife.bind is called, and clears the field again on unbind.
 */
package com.obdazo.func.test;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

/**
 * 一键测试历史记录
 */
public class OneKeyTestHistoryFragment_ViewBinding implements Unbinder {

    private OneKeyTestHistoryFragment target;

    public OneKeyTestHistoryFragment_ViewBinding(OneKeyTestHistoryFragment target, View source) {
        this.target = target;
        // Throws if the layout lacks that id or the view is not a RecyclerView, so a mismatch
        // fails at bind time.
        target.rvOneKeyTestHistory = Utils.findRequiredViewAsType(source, R.id.rv_oneKeyTestHistory, "field 'rvOneKeyTestHistory'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OneKeyTestHistoryFragment target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOneKeyTestHistory = null;
    }



}
