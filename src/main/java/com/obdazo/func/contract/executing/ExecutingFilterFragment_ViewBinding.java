/*
 * Binds the two text fields and the tag layout of ExecutingFilterFragment to views found by id,
 * and clears them on unbind.
 */
package com.obdazo.func.contract.executing;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ExecutingFilterFragment_ViewBinding implements Unbinder {
    private ExecutingFilterFragment target;

    public ExecutingFilterFragment_ViewBinding(ExecutingFilterFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another class.
        target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
        target.etContractNum = Utils.findRequiredViewAsType(source, R.id.etContractNum, "field 'etContractNum'", EditText.class);
        target.tfl = Utils.findRequiredViewAsType(source, R.id.tfl, "field 'tfl'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        ExecutingFilterFragment target = this.target;
        // Allowed once; a second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCustomerName = null;
        target.etContractNum = null;
        target.tfl = null;
    }
}
