/*
 * Connects CustomerBaseMsgFragment's twelve InputMsgItem fields to the views of an inflated
 * layout, and later clears them. The constructor looks up each id under the given root and assigns
 * the cast view. unbind nulls every field and refuses a second call. The fragment gets this object
 * from ButterKnife.bind in onCreateView and calls unbind from onDestroyView.
 */
package com.obdazo.func.data.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class CustomerBaseMsgFragment_ViewBinding implements Unbinder {
  private CustomerBaseMsgFragment target;

  /**
   * source is the inflated root view; all lookups run once, at bind time.
   */
  public CustomerBaseMsgFragment_ViewBinding(CustomerBaseMsgFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not an
    // InputMsgItem; the quoted text names the field in that error.
    target.imShopName = Utils.findRequiredViewAsType(source, R.id.imShopName, "field 'imShopName'", InputMsgItem.class);
    target.imUserNum = Utils.findRequiredViewAsType(source, R.id.imUserNum, "field 'imUserNum'", InputMsgItem.class);
    target.imUserNameg = Utils.findRequiredViewAsType(source, R.id.imUserNameg, "field 'imUserNameg'", InputMsgItem.class);
    target.imUserState = Utils.findRequiredViewAsType(source, R.id.imUserState, "field 'imUserState'", InputMsgItem.class);
    target.imShopAddress = Utils.findRequiredViewAsType(source, R.id.imShopAddress, "field 'imShopAddress'", InputMsgItem.class);
    target.imPrincipal = Utils.findRequiredViewAsType(source, R.id.imPrincipal, "field 'imPrincipal'", InputMsgItem.class);
    target.imPrincipalPhone = Utils.findRequiredViewAsType(source, R.id.imPrincipalPhone, "field 'imPrincipalPhone'", InputMsgItem.class);
    target.imShopManager = Utils.findRequiredViewAsType(source, R.id.imShopManager, "field 'imShopManager'", InputMsgItem.class);
    target.imShopManagerPhone = Utils.findRequiredViewAsType(source, R.id.imShopManagerPhone, "field 'imShopManagerPhone'", InputMsgItem.class);
    target.imCommunicationMethod = Utils.findRequiredViewAsType(source, R.id.imCommunicationMethod, "field 'imCommunicationMethod'", InputMsgItem.class);
    target.imFlowCardNum = Utils.findRequiredViewAsType(source, R.id.imFlowCardNum, "field 'imFlowCardNum'", InputMsgItem.class);
    target.imWarningPlan = Utils.findRequiredViewAsType(source, R.id.imWarningPlan, "field 'imWarningPlan'", InputMsgItem.class);
  }

  @Override
  public void unbind() {
    CustomerBaseMsgFragment target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so afterwards the binding holds no reference to the fragment.
    this.target = null;

    target.imShopName = null;
    target.imUserNum = null;
    target.imUserNameg = null;
    target.imUserState = null;
    target.imShopAddress = null;
    target.imPrincipal = null;
    target.imPrincipalPhone = null;
    target.imShopManager = null;
    target.imShopManagerPhone = null;
    target.imCommunicationMethod = null;
    target.imFlowCardNum = null;
    target.imWarningPlan = null;
  }
}
