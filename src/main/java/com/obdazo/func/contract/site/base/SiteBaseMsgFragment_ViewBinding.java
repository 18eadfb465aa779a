/*
 * Looks up the six form fields of SiteBaseMsgFragment in the inflated view by id and assigns them,
 * failing if any is missing or has another type; unbind clears them again.
 */
package com.obdazo.func.contract.site.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class SiteBaseMsgFragment_ViewBinding implements Unbinder {
    private SiteBaseMsgFragment target;

    public SiteBaseMsgFragment_ViewBinding(SiteBaseMsgFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not an InputMsgItem,
        // and the message names the field.
        target.imSiteNum = Utils.findRequiredViewAsType(source, R.id.imSiteNum, "field 'imSiteNum'", InputMsgItem.class);
        target.imContractNum = Utils.findRequiredViewAsType(source, R.id.imContractNum, "field 'imContractNum'", InputMsgItem.class);
        target.imSiteName = Utils.findRequiredViewAsType(source, R.id.imSiteName, "field 'imSiteName'", InputMsgItem.class);
        target.imSiteAddress = Utils.findRequiredViewAsType(source, R.id.imSiteAddress, "field 'imSiteAddress'", InputMsgItem.class);
        target.imPrincipal = Utils.findRequiredViewAsType(source, R.id.imPrincipal, "field 'imPrincipal'", InputMsgItem.class);
        target.imPrincipalPhone = Utils.findRequiredViewAsType(source, R.id.imPrincipalPhone, "field 'imPrincipalPhone'", InputMsgItem.class);
    }

    @Override
    public void unbind() {
        SiteBaseMsgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the fragment's onSaveInstanceState sees imSiteNum as null
        // and falls back to its stored copy.
        target.imSiteNum = null;
        target.imContractNum = null;
        target.imSiteName = null;
        target.imSiteAddress = null;
        target.imPrincipal = null;
        target.imPrincipalPhone = null;
    }
}
