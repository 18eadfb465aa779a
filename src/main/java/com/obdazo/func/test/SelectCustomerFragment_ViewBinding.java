/*
 * Connects the search box and customer list fields of SelectCustomerFragment to the views with ids
 * etSearch and rvCustomer when ButterKnife.bind runs, and nulls both fields on unbind.
 */
package com.obdazo.func.test;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

/**
 * 选择用户页面
 */
public class SelectCustomerFragment_ViewBinding implements Unbinder {

    private SelectCustomerFragment target;

    public SelectCustomerFragment_ViewBinding(SelectCustomerFragment target, View source) {
        this.target = target;
        // Each lookup throws if the layout lacks the id or the view has another type.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rvCustomer, "field 'rvCustomer'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectCustomerFragment target = this.target;
        // Unbinding twice throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.rvCustomer = null;
    }



}
