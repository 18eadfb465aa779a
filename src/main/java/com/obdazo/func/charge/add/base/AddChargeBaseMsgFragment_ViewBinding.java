/*
 * Binds the views of AddChargeBaseMsgFragment's layout to its fields and routes clicks on the
 * date, annex and contract items to the fragment's onClick. The constructor looks up each required
 * view and throws an exception naming the field if an id is missing or has the wrong type. unbind
 * reverses the binding and may run only once.
 */
package com.obdazo.func.charge.add.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AddChargeBaseMsgFragment_ViewBinding implements Unbinder {
  private AddChargeBaseMsgFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View imChargeDateView;

  private View imAnnexView;

  private View imContractCustomerNameView;

  @UiThread
  public AddChargeBaseMsgFragment_ViewBinding(final AddChargeBaseMsgFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent, so the layout must contain each of
    // these ids.
    target.imChargeAmount = Utils.findRequiredViewAsType(source, R.id.imChargeAmount, "field 'imChargeAmount'", InputMsgItem.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imChargeDate, "field 'imChargeDate' and method 'onClick'");
    target.imChargeDate = Utils.castView(view, R.id.imChargeDate, "field 'imChargeDate'", InputMsgItem.class);
    imChargeDateView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imBankName = Utils.findRequiredViewAsType(source, R.id.imBankName, "field 'imBankName'", InputMsgItem.class);
    target.imBankSerialNum = Utils.findRequiredViewAsType(source, R.id.imBankSerialNum, "field 'imBankSerialNum'", InputMsgItem.class);
    target.imRemark = Utils.findRequiredViewAsType(source, R.id.imRemark, "field 'imRemark'", InputMsgItem.class);
    target.imPrincipal = Utils.findRequiredViewAsType(source, R.id.imPrincipal, "field 'imPrincipal'", InputMsgItem.class);
    view = Utils.findRequiredView(source, R.id.imAnnex, "field 'imAnnex' and method 'onClick'");
    target.imAnnex = Utils.castView(view, R.id.imAnnex, "field 'imAnnex'", InputMsgItem.class);
    imAnnexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imContractCustomerName, "field 'imContractCustomerName' and method 'onClick'");
    target.imContractCustomerName = Utils.castView(view, R.id.imContractCustomerName, "field 'imContractCustomerName'", InputMsgItem.class);
    imContractCustomerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imContractNum = Utils.findRequiredViewAsType(source, R.id.imContractNum, "field 'imContractNum'", InputMsgItem.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChargeBaseMsgFragment target = this.target;
    // A second unbind throws because target was already cleared. The fragment calls unbind once,
    // from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imChargeAmount = null;
    target.imChargeDate = null;
    target.imBankName = null;
    target.imBankSerialNum = null;
    target.imRemark = null;
    target.imPrincipal = null;
    target.imAnnex = null;
    target.imContractCustomerName = null;
    target.imContractNum = null;
    target.topBar = null;

    // Removing the listeners drops their reference to the fragment, and the stored views are then
    // released.
    imChargeDateView.setOnClickListener(null);
    imChargeDateView = null;
    imAnnexView.setOnClickListener(null);
    imAnnexView = null;
    imContractCustomerNameView.setOnClickListener(null);
    imContractCustomerNameView = null;
  }
}
