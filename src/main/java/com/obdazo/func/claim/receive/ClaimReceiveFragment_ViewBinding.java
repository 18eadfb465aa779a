/*
 * Connects the receive fragment's annotated fields to the views in its inflated layout and sends
 * clicks on the receive button to onViewClicked; unbind undoes all of this. Each lookup is
 * required, so a layout missing one of these ids fails at bind time with an exception that names
 * the field. The constructor must run on the UI thread, and each binding can be released only
 * once.
 */
package com.obdazo.func.claim.receive;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;

public class ClaimReceiveFragment_ViewBinding implements Unbinder {
    private ClaimReceiveFragment target;

    /**
     * Kept separately so that unbind can still remove the click listener after the fragment's
     * button field has been set to null.
     */
    private View btnReceiveView;

    @UiThread
    public ClaimReceiveFragment_ViewBinding(final ClaimReceiveFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitleClaimReceive = Utils.findRequiredViewAsType(source, R.id.tvTitle_claimReceive, "field 'tvTitleClaimReceive'", TextView.class);
        target.tvUserNameClaimReceive = Utils.findRequiredViewAsType(source, R.id.tvUserName_claimReceive, "field 'tvUserNameClaimReceive'", TextView.class);
        target.tvUserNumClaimReceive = Utils.findRequiredViewAsType(source, R.id.tvUserNum_claimReceive, "field 'tvUserNumClaimReceive'", TextView.class);
        target.tvPrincipalClaimReceive = Utils.findRequiredViewAsType(source, R.id.tvPrincipal_claimReceive, "field 'tvPrincipalClaimReceive'", TextView.class);
        target.tvPrincipalPhoneClaimReceive = Utils.findRequiredViewAsType(source, R.id.tvPrincipalPhone_claimReceive, "field 'tvPrincipalPhoneClaimReceive'", TextView.class);
        target.tvAddressClaimReceive = Utils.findRequiredViewAsType(source, R.id.tvAddress_claimReceive, "field 'tvAddressClaimReceive'", TextView.class);
        target.tvRemarksClaimReceive = Utils.findRequiredViewAsType(source, R.id.tvRemarks_claimReceive, "field 'tvRemarksClaimReceive'", TextView.class);
        // The button is first looked up as a plain View, so the same object can be cast into the
        // field and also given the click listener. The description names both uses, so an error
        // for a missing view points to each of them.
        view = Utils.findRequiredView(source, R.id.btnReceive_claimReceive, "field 'btnReceiveClaimReceive' and method 'onViewClicked'");
        target.btnReceiveClaimReceive = Utils.castView(view, R.id.btnReceive_claimReceive, "field 'btnReceiveClaimReceive'", Button.class);
        btnReceiveView = view;
        // Debouncing ignores further clicks until the first has been handled, so a double tap
        // sends only one receive request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClaimReceiveFragment target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleClaimReceive = null;
        target.tvUserNameClaimReceive = null;
        target.tvUserNumClaimReceive = null;
        target.tvPrincipalClaimReceive = null;
        target.tvPrincipalPhoneClaimReceive = null;
        target.tvAddressClaimReceive = null;
        target.tvRemarksClaimReceive = null;
        target.btnReceiveClaimReceive = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        btnReceiveView.setOnClickListener(null);
        btnReceiveView = null;
    }
}
