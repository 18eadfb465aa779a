/*
 * Binds and releases the thirteen TextView fields of ClaimBaseMsgFragment. ButterKnife.bind in the
 * fragment constructs this object against the inflated layout, and each view is looked up by ID
 * and stored in the fragment's package-visible field. The fragment keeps the returned Unbinder and
 * calls unbind from onDestroyView, which clears the same fields.
 */
package com.obdazo.func.claim.msg.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class ClaimBaseMsgFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards, which marks the binding as spent.
   */
  private ClaimBaseMsgFragment target;

  @UiThread
  public ClaimBaseMsgFragment_ViewBinding(ClaimBaseMsgFragment target, View source) {
    this.target = target;

    // If the layout lacks the ID or the view is not a TextView, each lookup fails with an
    // exception naming the field from the description string. The layout and these IDs must
    // therefore change together.
    target.tvTitleClaimDetail = Utils.findRequiredViewAsType(source, R.id.tvTitle_claimDetail, "field 'tvTitleClaimDetail'", TextView.class);
    target.tvUserNameClaimDetail = Utils.findRequiredViewAsType(source, R.id.tvUserName_claimDetail, "field 'tvUserNameClaimDetail'", TextView.class);
    target.tvUserNumClaimDetail = Utils.findRequiredViewAsType(source, R.id.tvUserNum_claimDetail, "field 'tvUserNumClaimDetail'", TextView.class);
    target.tvPrincipalClaimDetail = Utils.findRequiredViewAsType(source, R.id.tvPrincipal_claimDetail, "field 'tvPrincipalClaimDetail'", TextView.class);
    target.tvPrincipalPhoneClaimDetail = Utils.findRequiredViewAsType(source, R.id.tvPrincipalPhone_claimDetail, "field 'tvPrincipalPhoneClaimDetail'", TextView.class);
    target.tvAddressClaimDetail = Utils.findRequiredViewAsType(source, R.id.tvAddress_claimDetail, "field 'tvAddressClaimDetail'", TextView.class);
    target.tvRemarksClaimDetail = Utils.findRequiredViewAsType(source, R.id.tvRemarks_claimDetail, "field 'tvRemarksClaimDetail'", TextView.class);
    target.tvCustomerDamageAmount = Utils.findRequiredViewAsType(source, R.id.tvCustomerDamageAmount, "field 'tvCustomerDamageAmount'", TextView.class);
    target.tvDamageAmountClaimDetail = Utils.findRequiredViewAsType(source, R.id.tvDamageAmount_claimDetail, "field 'tvDamageAmountClaimDetail'", TextView.class);
    target.tvPaymentAmountClaimDetail = Utils.findRequiredViewAsType(source, R.id.tvPaymentAmount_claimDetail, "field 'tvPaymentAmountClaimDetail'", TextView.class);
    target.tvClaimOrNot = Utils.findRequiredViewAsType(source, R.id.tvClaimOrNot, "field 'tvClaimOrNot'", TextView.class);
    target.tvDamagePart = Utils.findRequiredViewAsType(source, R.id.tvDamagePart, "field 'tvDamagePart'", TextView.class);
    target.tvClaimAmountClaimDetail = Utils.findRequiredViewAsType(source, R.id.tvClaimAmount_claimDetail, "field 'tvClaimAmountClaimDetail'", TextView.class);
  }

  /**
   * Any subclass that overrides unbind must call this version, as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClaimBaseMsgFragment target = this.target;
    // A second unbind is rejected rather than silently repeated; the target is cleared on the next
    // line so that the check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the constructor's; a field left out here would keep a reference to the
    // destroyed view.
    target.tvTitleClaimDetail = null;
    target.tvUserNameClaimDetail = null;
    target.tvUserNumClaimDetail = null;
    target.tvPrincipalClaimDetail = null;
    target.tvPrincipalPhoneClaimDetail = null;
    target.tvAddressClaimDetail = null;
    target.tvRemarksClaimDetail = null;
    target.tvCustomerDamageAmount = null;
    target.tvDamageAmountClaimDetail = null;
    target.tvPaymentAmountClaimDetail = null;
    target.tvClaimOrNot = null;
    target.tvDamagePart = null;
    target.tvClaimAmountClaimDetail = null;
  }
}
