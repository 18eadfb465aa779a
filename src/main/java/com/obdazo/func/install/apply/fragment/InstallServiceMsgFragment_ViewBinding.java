/*
 * Connects the fragment's annotated fields to views in its layout and wires the ownership row's
 * click handler. The constructor looks up each InputMsgItem by id, casts it, and loads the
 * yes_or_no string array into the fragment. unbind reverses this by nulling the view fields and
 * detaching the click listener. Binding and unbinding must be paired, and unbind may run only once
 * per binding.
 */
package com.obdazo.func.install.apply.fragment;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class InstallServiceMsgFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which is how a second unbind call is detected.
   */
  private InstallServiceMsgFragment target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View imIsOwnOrNotView;

  public InstallServiceMsgFragment_ViewBinding(final InstallServiceMsgFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // the view is not an InputMsgItem.
    target.imTotalAmountInstallServiceMsg = Utils.findRequiredViewAsType(source, R.id.imTotalAmount_installServiceMsg, "field 'imTotalAmountInstallServiceMsg'", InputMsgItem.class);
    target.imClaimAmountInstallServiceMsg = Utils.findRequiredViewAsType(source, R.id.imClaimAmount_installServiceMsg, "field 'imClaimAmountInstallServiceMsg'", InputMsgItem.class);
    target.imAlarmServiceFeeInstallServiceMsg = Utils.findRequiredViewAsType(source, R.id.imAlarmServiceFee_installServiceMsg, "field 'imAlarmServiceFeeInstallServiceMsg'", InputMsgItem.class);
    target.imVideoServiceFeeInstallServiceMsg = Utils.findRequiredViewAsType(source, R.id.imVideoServiceFee_installServiceMsg, "field 'imVideoServiceFeeInstallServiceMsg'", InputMsgItem.class);
    target.imLineFeeInstallServiceMsg = Utils.findRequiredViewAsType(source, R.id.imLineFee_installServiceMsg, "field 'imLineFeeInstallServiceMsg'", InputMsgItem.class);
    target.imInstallFeeInstallServiceMsg = Utils.findRequiredViewAsType(source, R.id.imInstallFee_installServiceMsg, "field 'imInstallFeeInstallServiceMsg'", InputMsgItem.class);
    target.imOwnFeeInstallServiceMsg = Utils.findRequiredViewAsType(source, R.id.imOwnFee_installServiceMsg, "field 'imOwnFeeInstallServiceMsg'", InputMsgItem.class);
    target.imOtherFeeInstallServiceMsg = Utils.findRequiredViewAsType(source, R.id.imOtherFee_installServiceMsg, "field 'imOtherFeeInstallServiceMsg'", InputMsgItem.class);
    target.imServiceMonthInstallServiceMsg = Utils.findRequiredViewAsType(source, R.id.imServiceMonth_installServiceMsg, "field 'imServiceMonthInstallServiceMsg'", InputMsgItem.class);
    target.imDeviceDetailInstallServiceMsg = Utils.findRequiredViewAsType(source, R.id.imDeviceDetail_installServiceMsg, "field 'imDeviceDetailInstallServiceMsg'", InputMsgItem.class);
    // The ownership row is looked up once, then cast and given a click listener, because it serves
    // both a field and the onViewClicked method.
    view = Utils.findRequiredView(source, R.id.imIsOwnOrNot_installServiceMsg, "field 'imIsOwnOrNotInstallServiceMsg' and method 'onViewClicked'");
    target.imIsOwnOrNotInstallServiceMsg = Utils.castView(view, R.id.imIsOwnOrNot_installServiceMsg, "field 'imIsOwnOrNotInstallServiceMsg'", InputMsgItem.class);
    imIsOwnOrNotView = view;
    // The debouncing listener drops clicks that arrive right after an accepted one, so a double
    // tap does not open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    Resources res = source.getContext().getResources();
    // The string array is read at bind time and is left in place by unbind.
    target.yesOrNoArray = res.getStringArray(R.array.yes_or_no);
  }

  @Override
  public void unbind() {
    InstallServiceMsgFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imTotalAmountInstallServiceMsg = null;
    target.imClaimAmountInstallServiceMsg = null;
    target.imAlarmServiceFeeInstallServiceMsg = null;
    target.imVideoServiceFeeInstallServiceMsg = null;
    target.imLineFeeInstallServiceMsg = null;
    target.imInstallFeeInstallServiceMsg = null;
    target.imOwnFeeInstallServiceMsg = null;
    target.imOtherFeeInstallServiceMsg = null;
    target.imServiceMonthInstallServiceMsg = null;
    target.imDeviceDetailInstallServiceMsg = null;
    target.imIsOwnOrNotInstallServiceMsg = null;

    imIsOwnOrNotView.setOnClickListener(null);
    imIsOwnOrNotView = null;
  }
}
