/*
 * Finds the search box and the result list in the inflated view and assigns them to the fragment's
 * fields, and clears those fields again on unbind.
 */
package com.obdazo.func.contract.site.associate;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class AssociateSiteFragment_ViewBinding implements Unbinder {
    private AssociateSiteFragment target;

    public AssociateSiteFragment_ViewBinding(AssociateSiteFragment target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rvCustomer, "field 'rvCustomer'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AssociateSiteFragment target = this.target;
        // A binding can be unbound only once; a second call fails here because the first call
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.rvCustomer = null;
    }
}
