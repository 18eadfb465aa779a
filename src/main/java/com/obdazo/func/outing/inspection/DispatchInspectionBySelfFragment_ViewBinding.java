/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes button
 * clicks to onViewClicked, then undoes all of it on unbind. The constructor looks up each id in
 * the given root and fails fast if a view is missing or of the wrong type. The button view is kept
 * so unbind can detach its listener.
 */
package com.obdazo.func.outing.inspection;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class DispatchInspectionBySelfFragment_ViewBinding implements Unbinder {
    private DispatchInspectionBySelfFragment target;

    private View btnInspectionBySelfView;

    public DispatchInspectionBySelfFragment_ViewBinding(final DispatchInspectionBySelfFragment target, View source) {
        this.target = target;

        target.imCustomerNumInspectionSelf = Utils.findRequiredViewAsType(source, R.id.imCustomerNum_inspectionSelf, "field 'imCustomerNumInspectionSelf'", InputMsgItem.class);
        target.imShopNameInspectionSelf = Utils.findRequiredViewAsType(source, R.id.imShopName_inspectionSelf, "field 'imShopNameInspectionSelf'", InputMsgItem.class);
        target.imShopAddressInspectionSelf = Utils.findRequiredViewAsType(source, R.id.imShopAddress_inspectionSelf, "field 'imShopAddressInspectionSelf'", InputMsgItem.class);
        target.imInspectionContentInspectionSelf = Utils.findRequiredViewAsType(source, R.id.imInspectionContent_inspectionSelf, "field 'imInspectionContentInspectionSelf'", InputMsgItem.class);
        View view = Utils.findRequiredView(source, R.id.btnInspectionBySelf, "field 'btnInspectionBySelf' and method 'onViewClicked'");
        target.btnInspectionBySelf = Utils.castView(view, R.id.btnInspectionBySelf, "field 'btnInspectionBySelf'", Button.class);
        btnInspectionBySelfView = view;
        // The debouncing listener filters repeat clicks that arrive in quick succession, so a
        // double tap is less likely to submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DispatchInspectionBySelfFragment target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imCustomerNumInspectionSelf = null;
        target.imShopNameInspectionSelf = null;
        target.imShopAddressInspectionSelf = null;
        target.imInspectionContentInspectionSelf = null;
        target.btnInspectionBySelf = null;

        // Removing the listener stops the button from keeping a reference back to the fragment.
        btnInspectionBySelfView.setOnClickListener(null);
        btnInspectionBySelfView = null;

    }
}
