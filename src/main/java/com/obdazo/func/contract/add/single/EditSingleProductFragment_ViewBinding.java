/*
 * Binds EditSingleProductFragment's four InputMsgItem fields from its layout by id; each lookup
 * requires the view to exist and to have the expected type. unbind nulls the same fields and may
 * run only once, since a second call throws.
 */
package com.obdazo.func.contract.add.single;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class EditSingleProductFragment_ViewBinding implements Unbinder {
    private EditSingleProductFragment target;



    /**
     * Fields are filled in the order they are declared.
     */
    public EditSingleProductFragment_ViewBinding(EditSingleProductFragment target, View source) {
        this.target = target;

        target.imWarrantyDuration = Utils.findRequiredViewAsType(source, R.id.imWarrantyDuration, "field 'imWarrantyDuration'", InputMsgItem.class);
        target.imGuidePrice = Utils.findRequiredViewAsType(source, R.id.imGuidePrice, "field 'imGuidePrice'", InputMsgItem.class);
        target.imDiscount = Utils.findRequiredViewAsType(source, R.id.imDiscount, "field 'imDiscount'", InputMsgItem.class);
        target.imDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.imDiscountedPrice, "field 'imDiscountedPrice'", InputMsgItem.class);
    }

    @Override
    public void unbind() {
        final EditSingleProductFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imWarrantyDuration = null;
        target.imGuidePrice = null;
        target.imDiscount = null;
        target.imDiscountedPrice = null;

    }
}
