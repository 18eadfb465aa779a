/*
 * Connects the eight InputMsgItem fields of CustomerServiceMsgFragment to views in an inflated
 * layout and clears them again. The constructor looks each view up by id in the given source view
 * and assigns it to the fragment. unbind nulls those fields and the kept target, so each instance
 * can be unbound once.
 */
package com.obdazo.func.data.service;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class CustomerServiceMsgFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses it to detect a second call.
     */
    private CustomerServiceMsgFragment target;


    @UiThread
    public CustomerServiceMsgFragment_ViewBinding(CustomerServiceMsgFragment target,
                                                  View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field when the id is missing from
        // source or the view is not an InputMsgItem.
        target.imShopName = Utils.findRequiredViewAsType(source, R.id.imShopName,
                "field 'imShopName'", InputMsgItem.class);
        target.imNetworkingDate = Utils.findRequiredViewAsType(source, R.id.imNetworkingDate,
                "field 'imNetworkingDate'", InputMsgItem.class);
        target.imStartDate = Utils.findRequiredViewAsType(source, R.id.imStartDate,
                "field " +
                        "'imStartDate'", InputMsgItem.class);
        target.imServiceCycle = Utils.findRequiredViewAsType(source, R.id.imServiceCycle,
                "field " +
                        "'imServiceCycle'", InputMsgItem.class);
        target.imEndDate = Utils.findRequiredViewAsType(source, R.id.imEndDate, "field 'imEndDate'",
                InputMsgItem.class);
        target.imServiceAmount = Utils.findRequiredViewAsType(source, R.id.imServiceAmount,
                "field" +
                        " 'imServiceAmount'", InputMsgItem.class);
        target.imOrderedArmingTime = Utils.findRequiredViewAsType(source, R.id.imOrderedArmingTime, "field 'imOrderedArmingTime'", InputMsgItem.class);
        target.imOrderedDisarmTime = Utils.findRequiredViewAsType(source, R.id.imOrderedDisarmTime, "field 'imOrderedDisarmTime'", InputMsgItem.class);
    }

    @Override
    public void unbind() {
        CustomerServiceMsgFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because the first one cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding on to the views of the released
        // layout.
        target.imShopName = null;
        target.imNetworkingDate = null;
        target.imStartDate = null;
        target.imServiceCycle = null;
        target.imEndDate = null;
        target.imServiceAmount = null;
        target.imOrderedArmingTime = null;
        target.imOrderedDisarmTime = null;
    }
}
