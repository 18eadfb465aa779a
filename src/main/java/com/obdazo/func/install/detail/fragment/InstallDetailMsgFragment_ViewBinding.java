/*
 * Connects InstallDetailMsgFragment's view fields to the views of its inflated layout and releases
 * them again. The constructor looks up each id in the given root view and assigns the view to the
 * matching field, failing at once if a view is missing or of the wrong type; unbind sets each of
 * those fields back to null. The fragment holds this object as its Unbinder, so any view field
 * added to or removed from the fragment needs a matching line in both the constructor and unbind.
 */
package com.obdazo.func.install.detail.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;

public class InstallDetailMsgFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; unbind clears it, which is how a second unbind is
   * detected.
   */
  private InstallDetailMsgFragment target;

  public InstallDetailMsgFragment_ViewBinding(InstallDetailMsgFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not under source or the
    // view is not of the given class. The description string names the field in that message, so
    // layout mismatches surface here at bind time rather than at first use.
    target.tvInstallTypeInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvInstallType_installMsg, "field 'tvInstallTypeInstallMsg'", TextView.class);
    target.tvContractNameInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvContractName_installMsg, "field 'tvContractNameInstallMsg'", TextView.class);
    target.tvShopNameInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvShopName_installMsg, "field 'tvShopNameInstallMsg'", TextView.class);
    target.tvShopAddressInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvShopAddress_installMsg, "field 'tvShopAddressInstallMsg'", TextView.class);
    target.tvCustomerInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvCustomer_installMsg, "field 'tvCustomerInstallMsg'", TextView.class);
    target.tvCustomerPhoneInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvCustomerPhone_installMsg, "field 'tvCustomerPhoneInstallMsg'", TextView.class);
    target.tvSalesManInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvSalesMan_installMsg, "field 'tvSalesManInstallMsg'", TextView.class);
    target.tvSalesManPhoneInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvSalesManPhone_installMsg, "field 'tvSalesManPhoneInstallMsg'", TextView.class);
    target.tvApplyDateInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvApplyDate_installMsg, "field 'tvApplyDateInstallMsg'", TextView.class);
    target.tvInstallRemarksInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvInstallRemarks_installMsg, "field 'tvInstallRemarksInstallMsg'", TextView.class);
    target.tvServiceMsgInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvServiceMsg_installMsg, "field 'tvServiceMsgInstallMsg'", TextView.class);
    target.tvTotalAmountInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount_installMsg, "field 'tvTotalAmountInstallMsg'", TextView.class);
    target.tvClaimAmountInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvClaimAmount_installMsg, "field 'tvClaimAmountInstallMsg'", TextView.class);
    target.tvAlarmServiceFeeInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvAlarmServiceFee_installMsg, "field 'tvAlarmServiceFeeInstallMsg'", TextView.class);
    target.tvVideoServiceFeeInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvVideoServiceFee_installMsg, "field 'tvVideoServiceFeeInstallMsg'", TextView.class);
    target.tvLineFeeInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvLineFee_installMsg, "field 'tvLineFeeInstallMsg'", TextView.class);
    target.tvInstallFeeInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvInstallFee_installMsg, "field 'tvInstallFeeInstallMsg'", TextView.class);
    target.tvOwnFeeInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvOwnFee_installMsg, "field 'tvOwnFeeInstallMsg'", TextView.class);
    target.tvOtherFeeInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvOtherFee_installMsg, "field 'tvOtherFeeInstallMsg'", TextView.class);
    target.tvServiceMonthInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvServiceMonth_installMsg, "field 'tvServiceMonthInstallMsg'", TextView.class);
    target.tvDeviceDetailInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDeviceDetail_installMsg, "field 'tvDeviceDetailInstallMsg'", TextView.class);
    target.tvDeviceIsOwnOrNotInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDeviceIsOwnOrNot_installMsg, "field 'tvDeviceIsOwnOrNotInstallMsg'", TextView.class);
    target.tvImageMsgInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvImageMsg_installMsg, "field 'tvImageMsgInstallMsg'", TextView.class);
    // The only RecyclerView; every other field here is a TextView.
    target.rvInstallMsg = Utils.findRequiredViewAsType(source, R.id.rv_installMsg, "field 'rvInstallMsg'", RecyclerView.class);
    target.tvDescRejectReasonInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDescRejectReason_installMsg, "field 'tvDescRejectReasonInstallMsg'", TextView.class);
    target.tvRejectReasonInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvRejectReason_installMsg, "field 'tvRejectReasonInstallMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    InstallDetailMsgFragment target = this.target;
    // A second call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object no longer refers to the fragment once unbinding
    // starts.
    this.target = null;

    // From here on the fragment's view fields must not be used until a new bind. Nulling them lets
    // the destroyed view hierarchy be collected while the fragment instance itself may live on.
    target.tvInstallTypeInstallMsg = null;
    target.tvContractNameInstallMsg = null;
    target.tvShopNameInstallMsg = null;
    target.tvShopAddressInstallMsg = null;
    target.tvCustomerInstallMsg = null;
    target.tvCustomerPhoneInstallMsg = null;
    target.tvSalesManInstallMsg = null;
    target.tvSalesManPhoneInstallMsg = null;
    target.tvApplyDateInstallMsg = null;
    target.tvInstallRemarksInstallMsg = null;
    target.tvServiceMsgInstallMsg = null;
    target.tvTotalAmountInstallMsg = null;
    target.tvClaimAmountInstallMsg = null;
    target.tvAlarmServiceFeeInstallMsg = null;
    target.tvVideoServiceFeeInstallMsg = null;
    target.tvLineFeeInstallMsg = null;
    target.tvInstallFeeInstallMsg = null;
    target.tvOwnFeeInstallMsg = null;
    target.tvOtherFeeInstallMsg = null;
    target.tvServiceMonthInstallMsg = null;
    target.tvDeviceDetailInstallMsg = null;
    target.tvDeviceIsOwnOrNotInstallMsg = null;
    target.tvImageMsgInstallMsg = null;
    target.rvInstallMsg = null;
    target.tvDescRejectReasonInstallMsg = null;
    target.tvRejectReasonInstallMsg = null;
  }
}
