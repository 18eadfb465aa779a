/*
 * Binds the fragment's input rows to its fields and routes taps on the selectable rows to the
 * fragment. The constructor looks up every row by id in `source` and stores it as an
 * `InputMsgItem` on `target`. For five rows (user type, main scope, salesman, construction worker,
 * communication method) it also keeps the raw `View` and attaches a debouncing click listener that
 * calls `target.onViewClicked`. `unbind` undoes this: it nulls the fragment's fields, removes the
 * five listeners and drops its own references. Call the constructor once, then `unbind` at most
 * once; a second `unbind` throws.
 */
package com.obdazo.func.install.construction.edit.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class InstallConstructionBaseMsgFragment_ViewBinding implements Unbinder {
  /**
   * Kept so `unbind` can clear the fragment's fields. Set to null on the first `unbind`, and that
   * null is what marks the binding as already cleared.
   */
  private InstallConstructionBaseMsgFragment target;

  /**
   * Only the clickable rows get a `View` field like this one, because `unbind` must reach them
   * again to remove their listeners; display-only rows need no reference here.
   */
  private View userTypeView;

  private View mainScopeView;

  private View salesmanView;

  private View constructionWorkerView;

  private View communicationMethodView;

  public InstallConstructionBaseMsgFragment_ViewBinding(
      final InstallConstructionBaseMsgFragment target, View source) {
    this.target = target;

    // Reused for each clickable row so the same instance that is cast into the fragment field also
    // receives the click listener.
    View view;
    // Required lookup: if the id is missing from `source` or the view is not an `InputMsgItem`,
    // ButterKnife throws, and the message names the field given in the description string.
    target.imShopNameInstallConstructionBaseMsg = Utils.findRequiredViewAsType(source, R.id.imShopName_installConstructionBaseMsg, "field 'imShopNameInstallConstructionBaseMsg'", InputMsgItem.class);
    target.imContractNameInstallConstructionBaseMsg = Utils.findRequiredViewAsType(source, R.id.imContractName_installConstructionBaseMsg, "field 'imContractNameInstallConstructionBaseMsg'", InputMsgItem.class);
    // Clickable rows use a separate find and cast, rather than `findRequiredViewAsType`, because
    // the uncast `View` is needed afterwards to attach the listener.
    view = Utils.findRequiredView(source, R.id.imUserType_installConstructionBaseMsg, "field 'imUserTypeInstallConstructionBaseMsg' and method 'onViewClicked'");
    target.imUserTypeInstallConstructionBaseMsg = Utils.castView(view, R.id.imUserType_installConstructionBaseMsg, "field 'imUserTypeInstallConstructionBaseMsg'", InputMsgItem.class);
    userTypeView = view;
    // ButterKnife's debouncing listener ignores a click that follows another before the main
    // thread re-enables clicks. The enabled flag is shared by all such listeners, so a tap on one
    // row also briefly blocks the other four.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five rows share `onViewClicked`, so the fragment must tell them apart by the id of
        // `v`.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imMainScope_installConstructionBaseMsg, "field 'imMainScopeInstallConstructionBaseMsg' and method 'onViewClicked'");
    target.imMainScopeInstallConstructionBaseMsg = Utils.castView(view, R.id.imMainScope_installConstructionBaseMsg, "field 'imMainScopeInstallConstructionBaseMsg'", InputMsgItem.class);
    mainScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The shop-section ids are looked up in the same `source` as the base-section ids, so both
    // sections must be in one inflated view hierarchy or the required lookup throws.
    target.imShopAddressInstallConstructionShopMsg = Utils.findRequiredViewAsType(source, R.id.imShopAddress_installConstructionShopMsg, "field 'imShopAddressInstallConstructionShopMsg'", InputMsgItem.class);
    target.imDirectionDescInstallConstructionShopMsg = Utils.findRequiredViewAsType(source, R.id.imDirectionDesc_installConstructionShopMsg, "field 'imDirectionDescInstallConstructionShopMsg'", InputMsgItem.class);
    target.imPrincipalInstallConstructionShopMsg = Utils.findRequiredViewAsType(source, R.id.imPrincipal_installConstructionShopMsg, "field 'imPrincipalInstallConstructionShopMsg'", InputMsgItem.class);
    target.imPrincipalPhoneInstallConstructionShopMsg = Utils.findRequiredViewAsType(source, R.id.imPrincipalPhone_installConstructionShopMsg, "field 'imPrincipalPhoneInstallConstructionShopMsg'", InputMsgItem.class);
    target.imEmailInstallConstructionShopMsg = Utils.findRequiredViewAsType(source, R.id.imEmail_installConstructionShopMsg, "field 'imEmailInstallConstructionShopMsg'", InputMsgItem.class);
    view = Utils.findRequiredView(source, R.id.imSalesman_installConstructionBaseMsg, "field 'imSalesmanInstallConstructionBaseMsg' and method 'onViewClicked'");
    target.imSalesmanInstallConstructionBaseMsg = Utils.castView(view, R.id.imSalesman_installConstructionBaseMsg, "field 'imSalesmanInstallConstructionBaseMsg'", InputMsgItem.class);
    salesmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imConstructionWorker_installConstructionBaseMsg, "field 'imConstructionWorkerInstallConstructionBaseMsg' and method 'onViewClicked'");
    target.imConstructionWorkerInstallConstructionBaseMsg = Utils.castView(view, R.id.imConstructionWorker_installConstructionBaseMsg, "field 'imConstructionWorkerInstallConstructionBaseMsg'", InputMsgItem.class);
    constructionWorkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imHostPhoneInstallConstructionBaseMsg = Utils.findRequiredViewAsType(source, R.id.imHostPhone_installConstructionBaseMsg, "field 'imHostPhoneInstallConstructionBaseMsg'", InputMsgItem.class);
    target.imShopManagerInstallConstructionShopMsg = Utils.findRequiredViewAsType(source, R.id.imShopManager_installConstructionShopMsg, "field 'imShopManagerInstallConstructionShopMsg'", InputMsgItem.class);
    target.imShopManagerPhoneInstallConstructionShopMsg = Utils.findRequiredViewAsType(source, R.id.imShopManagerPhone_installConstructionShopMsg, "field 'imShopManagerPhoneInstallConstructionShopMsg'", InputMsgItem.class);
    // The notification-section rows come from the same hierarchy as well; this is the last
    // clickable row wired.
    view = Utils.findRequiredView(source, R.id.imCommunicationMethod_installConstructionNotifMsg, "field 'imCommunicationMethodInstallConstructionNotifMsg' and method 'onViewClicked'");
    target.imCommunicationMethodInstallConstructionNotifMsg = Utils.castView(view, R.id.imCommunicationMethod_installConstructionNotifMsg, "field 'imCommunicationMethodInstallConstructionNotifMsg'", InputMsgItem.class);
    communicationMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imFlowCardNumInstallConstructionNotifMsg = Utils.findRequiredViewAsType(source, R.id.imFlowCardNum_installConstructionNotifMsg, "field 'imFlowCardNumInstallConstructionNotifMsg'", InputMsgItem.class);
  }

  /**
   * Releases the view references and click listeners so the fragment no longer points at views it
   * has finished with.
   */
  @Override
  public void unbind() {
    InstallConstructionBaseMsgFragment target = this.target;
    // Precondition: `unbind` may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own field is cleared before the fragment's fields, so later state checks see
    // it as unbound even though the local copy is still used below.
    this.target = null;

    // Every field assigned in the constructor is nulled here, 16 in all. A new field added to the
    // binding must be cleared here as well.
    target.imShopNameInstallConstructionBaseMsg = null;
    target.imContractNameInstallConstructionBaseMsg = null;
    target.imUserTypeInstallConstructionBaseMsg = null;
    target.imMainScopeInstallConstructionBaseMsg = null;
    target.imShopAddressInstallConstructionShopMsg = null;
    target.imDirectionDescInstallConstructionShopMsg = null;
    target.imPrincipalInstallConstructionShopMsg = null;
    target.imPrincipalPhoneInstallConstructionShopMsg = null;
    target.imEmailInstallConstructionShopMsg = null;
    target.imSalesmanInstallConstructionBaseMsg = null;
    target.imConstructionWorkerInstallConstructionBaseMsg = null;
    target.imHostPhoneInstallConstructionBaseMsg = null;
    target.imShopManagerInstallConstructionShopMsg = null;
    target.imShopManagerPhoneInstallConstructionShopMsg = null;
    target.imCommunicationMethodInstallConstructionNotifMsg = null;
    target.imFlowCardNumInstallConstructionNotifMsg = null;

    // The anonymous listeners capture `target`. Removing them stops late taps from calling
    // `onViewClicked` on a fragment whose fields are now null.
    userTypeView.setOnClickListener(null);
    userTypeView = null;
    mainScopeView.setOnClickListener(null);
    mainScopeView = null;
    salesmanView.setOnClickListener(null);
    salesmanView = null;
    constructionWorkerView.setOnClickListener(null);
    constructionWorkerView = null;
    communicationMethodView.setOnClickListener(null);
    communicationMethodView = null;
  }
}
