/*
 * Connects an InstallDispatchDetailFragment to the views of its inflated layout. The constructor
 * looks up each required view by resource ID and stores it in a field of the fragment. Five of
 * those views also get a debounced click listener, and every one of these listeners forwards to
 * the fragment's single onViewClicked method. The five clickable views are kept in this object's
 * own fields so that unbind can later detach their listeners. unbind reverses the constructor by
 * nulling every view field on the fragment and clearing those listeners, and it may run only once
 * per binding.
 */
package com.obdazo.func.install.dispatch.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class InstallDispatchDetailFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set in the constructor and cleared by unbind, which treats a null value
   * here as proof of an earlier unbind.
   */
  private InstallDispatchDetailFragment target;

  /**
   * Each of these five fields holds a view that received a click listener, kept only so unbind can
   * remove that listener; the fragment's own field for the same view is nulled separately.
   */
  private View imConstructionWorkerClick;

  private View imInstallTimeClick;

  private View btnCommitClick;

  private View btnCancelClick;

  private View imSelectDepartmentClick;

  /**
   * source must be the root of the inflated layout, since every lookup searches beneath it; if any
   * ID is absent the lookup throws at once, with the quoted description naming the fragment field
   * it was meant to fill.
   */
  public InstallDispatchDetailFragment_ViewBinding(final InstallDispatchDetailFragment target,
      View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view, so the same view can be cast into the
    // fragment field, stored for unbind and given a listener.
    View view;
    // Finds the view and casts it to TextView in one step, throwing with the field name instead of
    // assigning a view of another type.
    target.tvBaseMsgInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvBaseMsg_installMsg, "field 'tvBaseMsgInstallMsg'", TextView.class);
    target.tvDescInstallTypeInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDescInstallType_installMsg, "field 'tvDescInstallTypeInstallMsg'", TextView.class);
    target.tvInstallTypeInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvInstallType_installMsg, "field 'tvInstallTypeInstallMsg'", TextView.class);
    target.tvDescContractNameInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDescContractName_installMsg, "field 'tvDescContractNameInstallMsg'", TextView.class);
    target.tvContractNameInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvContractName_installMsg, "field 'tvContractNameInstallMsg'", TextView.class);
    target.tvDescShopNameInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDescShopName_installMsg, "field 'tvDescShopNameInstallMsg'", TextView.class);
    target.tvShopNameInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvShopName_installMsg, "field 'tvShopNameInstallMsg'", TextView.class);
    target.tvDescShopAddressInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDescShopAddress_installMsg, "field 'tvDescShopAddressInstallMsg'", TextView.class);
    target.tvShopAddressInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvShopAddress_installMsg, "field 'tvShopAddressInstallMsg'", TextView.class);
    target.tvDescCustomerInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDescCustomer_installMsg, "field 'tvDescCustomerInstallMsg'", TextView.class);
    target.tvCustomerInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvCustomer_installMsg, "field 'tvCustomerInstallMsg'", TextView.class);
    target.tvDescCustomerPhoneInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDescCustomerPhone_installMsg, "field 'tvDescCustomerPhoneInstallMsg'", TextView.class);
    target.tvCustomerPhoneInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvCustomerPhone_installMsg, "field 'tvCustomerPhoneInstallMsg'", TextView.class);
    target.tvDescSalesManInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDescSalesMan_installMsg, "field 'tvDescSalesManInstallMsg'", TextView.class);
    target.tvSalesManInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvSalesMan_installMsg, "field 'tvSalesManInstallMsg'", TextView.class);
    target.tvDescSalesManPhoneInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDescSalesManPhone_installMsg, "field 'tvDescSalesManPhoneInstallMsg'", TextView.class);
    target.tvSalesManPhoneInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvSalesManPhone_installMsg, "field 'tvSalesManPhoneInstallMsg'", TextView.class);
    target.tvDescApplyDateInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDescApplyDate_installMsg, "field 'tvDescApplyDateInstallMsg'", TextView.class);
    target.tvApplyDateInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvApplyDate_installMsg, "field 'tvApplyDateInstallMsg'", TextView.class);
    target.tvDescInstallRemarksInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDescInstallRemarks_installMsg, "field 'tvDescInstallRemarksInstallMsg'", TextView.class);
    target.tvInstallRemarksInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvInstallRemarks_installMsg, "field 'tvInstallRemarksInstallMsg'", TextView.class);
    target.tvServiceMsgInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvServiceMsg_installMsg, "field 'tvServiceMsgInstallMsg'", TextView.class);
    // Bound as a plain View with no cast, so any widget type under this ID is accepted.
    target.lineServiceInstallMsg = Utils.findRequiredView(source, R.id.lineService_installMsg, "field 'lineServiceInstallMsg'");
    target.tvDescDeviceDetailInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDescDeviceDetail_installMsg, "field 'tvDescDeviceDetailInstallMsg'", TextView.class);
    target.tvDeviceDetailInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDeviceDetail_installMsg, "field 'tvDeviceDetailInstallMsg'", TextView.class);
    target.tvDescDeviceIsOwnOrNotInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDescDeviceIsOwnOrNot_installMsg, "field 'tvDescDeviceIsOwnOrNotInstallMsg'", TextView.class);
    target.tvDeviceIsOwnOrNotInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDeviceIsOwnOrNot_installMsg, "field 'tvDeviceIsOwnOrNotInstallMsg'", TextView.class);
    target.tvImageMsgInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvImageMsg_installMsg, "field 'tvImageMsgInstallMsg'", TextView.class);
    target.rvInstallMsg = Utils.findRequiredViewAsType(source, R.id.rv_installMsg, "field 'rvInstallMsg'", RecyclerView.class);
    target.tvInstallDispatchInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvInstallDispatch_installMsg, "field 'tvInstallDispatchInstallMsg'", TextView.class);
    // Looked up untyped first because the same view is both assigned to the fragment field and
    // wired to onViewClicked; the description names both uses so a missing ID reports each.
    view = Utils.findRequiredView(source, R.id.imConstructionWorker_installMsg, "field 'imConstructionWorkerInstallMsg' and method 'onViewClicked'");
    // Casting after the lookup checks that the view is an InputMsgItem, failing with the field
    // name if not.
    target.imConstructionWorkerInstallMsg = Utils.castView(view, R.id.imConstructionWorker_installMsg, "field 'imConstructionWorkerInstallMsg'", InputMsgItem.class);
    imConstructionWorkerClick = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread after an earlier one, so a fast double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners call the same method with the clicked view, so the fragment must tell
        // them apart, for example by the view's ID; the listener captures target, which is why
        // unbind removes it.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imInstallTime_installMsg, "field 'imInstallTimeInstallMsg' and method 'onViewClicked'");
    target.imInstallTimeInstallMsg = Utils.castView(view, R.id.imInstallTime_installMsg, "field 'imInstallTimeInstallMsg'", InputMsgItem.class);
    imInstallTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This InputMsgItem is bound for access only; unlike the clickable items around it, it gets no
    // click listener and no entry among the click fields.
    target.imInstallRemarksInstallMsg = Utils.findRequiredViewAsType(source, R.id.imInstallRemarks_installMsg, "field 'imInstallRemarksInstallMsg'", InputMsgItem.class);
    view = Utils.findRequiredView(source, R.id.btnCommit_installMsg, "field 'btnCommitInstallMsg' and method 'onViewClicked'");
    target.btnCommitInstallMsg = Utils.castView(view, R.id.btnCommit_installMsg, "field 'btnCommitInstallMsg'", Button.class);
    btnCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvProcessInstallMsg = Utils.findRequiredViewAsType(source, R.id.rvProcess_installMsg, "field 'rvProcessInstallMsg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel_installMsg, "field 'btnCancelInstallMsg' and method 'onViewClicked'");
    target.btnCancelInstallMsg = Utils.castView(view, R.id.btnCancel_installMsg, "field 'btnCancelInstallMsg'", Button.class);
    btnCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imSelectDepartment_installMsg, "field 'imSelectDepartmentInstallMsg' and method 'onViewClicked'");
    target.imSelectDepartmentInstallMsg = Utils.castView(view, R.id.imSelectDepartment_installMsg, "field 'imSelectDepartmentInstallMsg'", InputMsgItem.class);
    imSelectDepartmentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvUserNum = Utils.findRequiredViewAsType(source, R.id.tvUserNum, "field 'tvUserNum'", TextView.class);
    target.tvDescChangeAddressInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvDescChangeAddress_installMsg, "field 'tvDescChangeAddressInstallMsg'", TextView.class);
    target.tvChangeAddressInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvChangeAddress_installMsg, "field 'tvChangeAddressInstallMsg'", TextView.class);
  }

  /**
   * After this runs, the fragment's view fields read null and the clickable views no longer hold
   * listeners that reference the fragment.
   */
  @Override
  public void unbind() {
    InstallDispatchDetailFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once; clearing the field on the next line is what arms this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including the clickable ones, so code
    // that touches a view after unbind sees null rather than a detached view.
    target.tvBaseMsgInstallMsg = null;
    target.tvDescInstallTypeInstallMsg = null;
    target.tvInstallTypeInstallMsg = null;
    target.tvDescContractNameInstallMsg = null;
    target.tvContractNameInstallMsg = null;
    target.tvDescShopNameInstallMsg = null;
    target.tvShopNameInstallMsg = null;
    target.tvDescShopAddressInstallMsg = null;
    target.tvShopAddressInstallMsg = null;
    target.tvDescCustomerInstallMsg = null;
    target.tvCustomerInstallMsg = null;
    target.tvDescCustomerPhoneInstallMsg = null;
    target.tvCustomerPhoneInstallMsg = null;
    target.tvDescSalesManInstallMsg = null;
    target.tvSalesManInstallMsg = null;
    target.tvDescSalesManPhoneInstallMsg = null;
    target.tvSalesManPhoneInstallMsg = null;
    target.tvDescApplyDateInstallMsg = null;
    target.tvApplyDateInstallMsg = null;
    target.tvDescInstallRemarksInstallMsg = null;
    target.tvInstallRemarksInstallMsg = null;
    target.tvServiceMsgInstallMsg = null;
    target.lineServiceInstallMsg = null;
    target.tvDescDeviceDetailInstallMsg = null;
    target.tvDeviceDetailInstallMsg = null;
    target.tvDescDeviceIsOwnOrNotInstallMsg = null;
    target.tvDeviceIsOwnOrNotInstallMsg = null;
    target.tvImageMsgInstallMsg = null;
    target.rvInstallMsg = null;
    target.tvInstallDispatchInstallMsg = null;
    target.imConstructionWorkerInstallMsg = null;
    target.imInstallTimeInstallMsg = null;
    target.imInstallRemarksInstallMsg = null;
    target.btnCommitInstallMsg = null;
    target.rvProcessInstallMsg = null;
    target.btnCancelInstallMsg = null;
    target.imSelectDepartmentInstallMsg = null;
    target.tvUserNum = null;
    target.tvDescChangeAddressInstallMsg = null;
    target.tvChangeAddressInstallMsg = null;

    // Removing each listener drops the anonymous class that captured the fragment, so these views,
    // if kept alive elsewhere, no longer keep the fragment reachable; the stored references are
    // then nulled as well.
    imConstructionWorkerClick.setOnClickListener(null);
    imConstructionWorkerClick = null;
    imInstallTimeClick.setOnClickListener(null);
    imInstallTimeClick = null;
    btnCommitClick.setOnClickListener(null);
    btnCommitClick = null;
    btnCancelClick.setOnClickListener(null);
    btnCancelClick = null;
    imSelectDepartmentClick.setOnClickListener(null);
    imSelectDepartmentClick = null;
  }
}
