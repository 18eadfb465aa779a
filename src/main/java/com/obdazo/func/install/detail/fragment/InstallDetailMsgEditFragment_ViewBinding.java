/*
 * Binds an inflated view tree to the fields of an InstallDetailMsgEditFragment and sends clicks on
 * six of those items to the fragment's single onViewClicked handler. The constructor does every
 * lookup, cast, listener hookup and string-array load in one pass, so the fragment's fields are
 * usable as soon as it returns. The six clickable views are also kept in this binding's own
 * fields, because unbind needs them to remove the listeners after the fragment's fields are
 * nulled. unbind must run once, after the views are no longer in use; a second call throws.
 */
package com.obdazo.func.install.detail.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

/**
 * The target reference doubles as the bound-or-cleared flag: it is non-null from construction
 * until unbind.
 */
public class InstallDetailMsgEditFragment_ViewBinding implements Unbinder {
  private InstallDetailMsgEditFragment target;

  /**
   * Each of these six fields holds a view that received a click listener in the constructor; the
   * other bound views need no such field because nothing has to be undone on them.
   */
  private View imInstallTypeView;

  private View imAreaView;

  private View imServiceTypeView;

  private View imExcessOrNotView;

  private View imIsOwnOrNotView;

  private View imCommitAgainView;

  /**
   * Precondition: source must contain every id below with a view of the expected type. The
   * fragment fields are assigned directly, so they must be visible from this package.
   */
  public InstallDetailMsgEditFragment_ViewBinding(final InstallDetailMsgEditFragment target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws IllegalStateException when the id is absent; the
    // description string is used only to build that error's message.
    view = Utils.findRequiredView(source, R.id.imInstallType_installBaseMsg, "field 'imInstallTypeInstallBaseMsg' and method 'onViewClicked'");
    // castView throws if the view found above is not an InputMsgItem, so a layout change to
    // another widget type fails here rather than at first use.
    target.imInstallTypeInstallBaseMsg = Utils.castView(view, R.id.imInstallType_installBaseMsg, "field 'imInstallTypeInstallBaseMsg'", InputMsgItem.class);
    imInstallTypeView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click until a reset posted by the previous
    // accepted click has run. That flag is shared by all such listeners, so quick taps on two
    // different items yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call the same method with the clicked view, so onViewClicked must tell
        // the items apart by their view id.
        target.onViewClicked(clickedView);
      }
    });
    // Items without a click handler are found and cast in one call and are not kept in this
    // binding, since unbind only has to null the fragment field.
    target.imUserNumInstallBaseMsg = Utils.findRequiredViewAsType(source, R.id.imUserNum_installBaseMsg, "field 'imUserNumInstallBaseMsg'", InputMsgItem.class);
    target.imContractNameInstallBaseMsg = Utils.findRequiredViewAsType(source, R.id.imContractName_installBaseMsg, "field 'imContractNameInstallBaseMsg'", InputMsgItem.class);
    target.imShopNameInstallBaseMsg = Utils.findRequiredViewAsType(source, R.id.imShopName_installBaseMsg, "field 'imShopNameInstallBaseMsg'", InputMsgItem.class);
    view = Utils.findRequiredView(source, R.id.imArea_installBaseMsg, "field 'imAreaInstallBaseMsg' and method 'onViewClicked'");
    target.imAreaInstallBaseMsg = Utils.castView(view, R.id.imArea_installBaseMsg, "field 'imAreaInstallBaseMsg'", InputMsgItem.class);
    imAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imShopAddressInstallBaseMsg = Utils.findRequiredViewAsType(source, R.id.imShopAddress_installBaseMsg, "field 'imShopAddressInstallBaseMsg'", InputMsgItem.class);
    target.imCustomerInstallBaseMsg = Utils.findRequiredViewAsType(source, R.id.imCustomer_installBaseMsg, "field 'imCustomerInstallBaseMsg'", InputMsgItem.class);
    target.imCustomerPhoneInstallBaseMsg = Utils.findRequiredViewAsType(source, R.id.imCustomerPhone_installBaseMsg, "field 'imCustomerPhoneInstallBaseMsg'", InputMsgItem.class);
    target.imSalesmanInstallBaseMsg = Utils.findRequiredViewAsType(source, R.id.imSalesman_installBaseMsg, "field 'imSalesmanInstallBaseMsg'", InputMsgItem.class);
    target.imSalesmanPhoneInstallBaseMsg = Utils.findRequiredViewAsType(source, R.id.imSalesmanPhone_installBaseMsg, "field 'imSalesmanPhoneInstallBaseMsg'", InputMsgItem.class);
    target.imBusinessUnitInstallBaseMsg = Utils.findRequiredViewAsType(source, R.id.imBusinessUnit_installBaseMsg, "field 'imBusinessUnitInstallBaseMsg'", InputMsgItem.class);
    view = Utils.findRequiredView(source, R.id.imServiceType_installBaseMsg, "field 'imServiceTypeInstallBaseMsg' and method 'onViewClicked'");
    target.imServiceTypeInstallBaseMsg = Utils.castView(view, R.id.imServiceType_installBaseMsg, "field 'imServiceTypeInstallBaseMsg'", InputMsgItem.class);
    imServiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imInstallRemarksInstallBaseMsg = Utils.findRequiredViewAsType(source, R.id.imInstallRemarks_installBaseMsg, "field 'imInstallRemarksInstallBaseMsg'", InputMsgItem.class);
    view = Utils.findRequiredView(source, R.id.imExcessOrNot_installBaseMsg, "field 'imExcessOrNotInstallBaseMsg' and method 'onViewClicked'");
    target.imExcessOrNotInstallBaseMsg = Utils.castView(view, R.id.imExcessOrNot_installBaseMsg, "field 'imExcessOrNotInstallBaseMsg'", InputMsgItem.class);
    imExcessOrNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.imIsOwnOrNot_installServiceMsg, "field 'imIsOwnOrNotInstallServiceMsg' and method 'onViewClicked'");
    target.imIsOwnOrNotInstallServiceMsg = Utils.castView(view, R.id.imIsOwnOrNot_installServiceMsg, "field 'imIsOwnOrNotInstallServiceMsg'", InputMsgItem.class);
    imIsOwnOrNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the one bound view that is a RecyclerView rather than an InputMsgItem; a type
    // mismatch in the layout fails here in the same way.
    target.rvInstallImageMsg = Utils.findRequiredViewAsType(source, R.id.rv_installImageMsg, "field 'rvInstallImageMsg'", RecyclerView.class);
    // This is the last of the six clickable items; its view is stored in imCommitAgainView so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.imCommitAgain_elderInstallMsg, "field 'imCommitAgainElderInstallMsg' and method 'onViewClicked'");
    target.imCommitAgainElderInstallMsg = Utils.castView(view, R.id.imCommitAgain_elderInstallMsg, "field 'imCommitAgainElderInstallMsg'", InputMsgItem.class);
    imCommitAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    // Resources come from the inflated view's context, so the arrays match that context's
    // configuration when binding runs.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Fragment code can use these arrays as soon as the constructor returns; unbind does not clear
    // them.
    target.installTypeArray = res.getStringArray(R.array.install_type);
    target.serviceTypeArray = res.getStringArray(R.array.install_service_type);
    target.yesOrNoArray = res.getStringArray(R.array.yes_or_no);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local so that this.target can be cleared first while its fields
    // are still reachable below.
    InstallDetailMsgEditFragment target = this.target;
    // Nulling target makes unbind one-shot: for example, calling it again after a view teardown
    // throws IllegalStateException instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the fragment's references to the old view hierarchy so it
    // can be collected while the fragment itself lives on; fields are null until the next binding.
    target.imInstallTypeInstallBaseMsg = null;
    target.imUserNumInstallBaseMsg = null;
    target.imContractNameInstallBaseMsg = null;
    target.imShopNameInstallBaseMsg = null;
    target.imAreaInstallBaseMsg = null;
    target.imShopAddressInstallBaseMsg = null;
    target.imCustomerInstallBaseMsg = null;
    target.imCustomerPhoneInstallBaseMsg = null;
    target.imSalesmanInstallBaseMsg = null;
    target.imSalesmanPhoneInstallBaseMsg = null;
    target.imBusinessUnitInstallBaseMsg = null;
    target.imServiceTypeInstallBaseMsg = null;
    target.imInstallRemarksInstallBaseMsg = null;
    target.imExcessOrNotInstallBaseMsg = null;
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
    target.rvInstallImageMsg = null;
    target.imCommitAgainElderInstallMsg = null;

    // Each anonymous listener captures the fragment, so a listener left on a view would keep the
    // fragment reachable through that view. Removing them needs these stored views, because the
    // fragment's own fields are already null at this point.
    imInstallTypeView.setOnClickListener(null);
    imInstallTypeView = null;
    imAreaView.setOnClickListener(null);
    imAreaView = null;
    imServiceTypeView.setOnClickListener(null);
    imServiceTypeView = null;
    imExcessOrNotView.setOnClickListener(null);
    imExcessOrNotView = null;
    imIsOwnOrNotView.setOnClickListener(null);
    imIsOwnOrNotView = null;
    // The order of these pairs is free, but each view must have its listener removed before its
    // field is set to null.
    imCommitAgainView.setOnClickListener(null);
    imCommitAgainView = null;
  }
}
