/*
 * Each field is looked up by its id in source and cast to its declared type. ScanCodeFeeFragment
 * runs this through ButterKnife.bind in onCreateView and releases it in onDestroyView.
 */
package com.obdazo.func.contract.executing.bill;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

/**
 * Binds the QR code image, the amount and remark rows and the voucher grid of ScanCodeFeeFragment;
 * unbind clears them.
 */
public class ScanCodeFeeFragment_ViewBinding implements Unbinder {
    private ScanCodeFeeFragment target;

    public ScanCodeFeeFragment_ViewBinding(ScanCodeFeeFragment target, View source) {
        this.target = target;

        // If any of these ids is missing from the inflated view, or has another type, the lookup
        // throws and onCreateView fails.
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
        target.imChargeAmount = Utils.findRequiredViewAsType(source, R.id.imChargeAmount, "field 'imChargeAmount'", InputMsgItem.class);
        target.imRemark = Utils.findRequiredViewAsType(source, R.id.imRemark, "field 'imRemark'", InputMsgItem.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ScanCodeFeeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of clearing the fields twice.
        this.target = null;

        target.ivQrCode = null;
        target.imChargeAmount = null;
        target.imRemark = null;
        target.rv = null;
    }
}
