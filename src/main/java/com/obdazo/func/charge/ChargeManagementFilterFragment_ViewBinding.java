/*
 * Binds the charge filter fragment's views from its inflated layout: the minimum and maximum
 * amount inputs, the start and end date labels, a tag flow layout and the contract customer name
 * input. A missing view makes binding fail. Both date labels send clicks to the fragment's onClick
 * through a debouncing listener. Their View references are kept so that unbind can detach those
 * listeners.
 */
package com.obdazo.func.charge;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChargeManagementFilterFragment_ViewBinding implements Unbinder {

    private ChargeManagementFilterFragment target;

    /**
     * Kept only so unbind can remove the click listener from these views.
     */
    private View startingDateView;
    private View endDateView;

    public ChargeManagementFilterFragment_ViewBinding(final ChargeManagementFilterFragment target, View source) {
        this.target = target;

        target.etMinimum = Utils.findRequiredViewAsType(source, R.id.etMinimum, "field 'etMinimum'", EditText.class);
        target.etMaximum = Utils.findRequiredViewAsType(source, R.id.etMaximum, "field 'etMaximum'", EditText.class);

        View view;
        // The view is looked up once and used three times: cast into the field, stored for unbind,
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.tvStartingDate, "field 'tvStartingDate' and method 'onClick'");
        target.tvStartingDate = Utils.castView(view, R.id.tvStartingDate, "field 'tvStartingDate'", TextView.class);
        startingDateView = view;
        // The listener passes the clicked view itself, so the fragment's onClick can tell the two
        // date labels apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvEndDate, "field 'tvEndDate' and method 'onClick'");
        target.tvEndDate = Utils.castView(view, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
        endDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });


        target.tfl = Utils.findRequiredViewAsType(source, R.id.tfl, "field 'tfl'", TagFlowLayout.class);
        target.etContractCustomerName = Utils.findRequiredViewAsType(source, R.id.etContractCustomerName, "field 'etContractCustomerName'", EditText.class);
    }

    @Override
    public void unbind() {
        ChargeManagementFilterFragment target = this.target;
        // Makes unbind single-use: target is cleared first, so a second call finds null and
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etMinimum = null;
        target.etMaximum = null;
        target.tvStartingDate = null;
        target.tvEndDate = null;
        target.tfl = null;
        target.etContractCustomerName = null;

        // Removing the listeners stops these views from keeping a reference back to the fragment.
        startingDateView.setOnClickListener(null);
        startingDateView = null;
        endDateView.setOnClickListener(null);
        endDateView = null;
    }
}
