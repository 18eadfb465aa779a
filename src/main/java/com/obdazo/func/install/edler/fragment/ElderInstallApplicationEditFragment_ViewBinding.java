/*
 * Connects ElderInstallApplicationEditFragment's InputMsgItem fields to the views in the inflated
 * layout and copies three string arrays from resources into the fragment. Five of the items
 * (install type, area, service type, excess-or-not, is-own) also get click listeners that forward
 * to target.onViewClicked(View), and those five views are kept in fields so unbind can detach the
 * listeners again. unbind reverses the constructor: it nulls every view field on the fragment,
 * removes the five listeners and clears the stored target. A second unbind call throws instead of
 * running twice.
 */
package com.obdazo.func.install.edler.fragment;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class ElderInstallApplicationEditFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; unbind treats null here as meaning the
     * bindings were already cleared.
     */
    private ElderInstallApplicationEditFragment target;
    /**
     * These five fields hold the only views given click listeners, so unbind can reach them again
     * to remove those listeners.
     */
    private View areaView;
    private View excessOrNotView;
    private View serviceTypeView;
    private View installTypeView;
    private View isOwnView;

    public ElderInstallApplicationEditFragment_ViewBinding(final ElderInstallApplicationEditFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, with this description in the message, if
        // the layout lacks the id; castView then checks that the view is an InputMsgItem.
        view = Utils.findRequiredView(source, R.id.imInstallType_elderInstallMsg, "field 'imInstallTypeElderInstallMsg' and method 'onViewClicked'");
        target.imInstallTypeElderInstallMsg = Utils.castView(view, R.id.imInstallType_elderInstallMsg, "field 'imInstallTypeElderInstallMsg'", InputMsgItem.class);
        // Kept before the listener is attached so unbind can later set this view's listener to
        // null.
        installTypeView = view;
        // The debouncing listener drops rapid repeat taps, so one tap reaches onViewClicked once.
        // It passes the clicked view, so the fragment's single handler can tell the five items
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call; these plain
        // fields get no listener and need no entry among the stored views.
        target.imUserNumElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imUserNum_elderInstallMsg, "field 'imUserNumElderInstallMsg'", InputMsgItem.class);
        target.imContractNameElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imContractName_elderInstallMsg, "field 'imContractNameElderInstallMsg'", InputMsgItem.class);
        target.imShopNameElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imShopName_elderInstallMsg, "field 'imShopNameElderInstallMsg'", InputMsgItem.class);
        // Same pattern as install type, reusing the local view variable; each clickable item must
        // be stored in its own field before the variable is overwritten.
        view = Utils.findRequiredView(source, R.id.imArea_elderInstallMsg, "field 'imAreaElderInstallMsg' and method 'onViewClicked'");
        target.imAreaElderInstallMsg = Utils.castView(view, R.id.imArea_elderInstallMsg, "field 'imAreaElderInstallMsg'", InputMsgItem.class);
        areaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imShopAddressElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imShopAddress_elderInstallMsg, "field 'imShopAddressElderInstallMsg'", InputMsgItem.class);
        target.imCustomerElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imCustomer_elderInstallMsg, "field 'imCustomerElderInstallMsg'", InputMsgItem.class);
        target.imCustomerPhoneElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imCustomerPhone_elderInstallMsg, "field 'imCustomerPhoneElderInstallMsg'", InputMsgItem.class);
        target.imSalesmanElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imSalesman_elderInstallMsg, "field 'imSalesmanElderInstallMsg'", InputMsgItem.class);
        target.imSalesmanPhoneElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imSalesmanPhone_elderInstallMsg, "field 'imSalesmanPhoneElderInstallMsg'", InputMsgItem.class);
        target.imBusinessUnitElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imBusinessUnit_elderInstallMsg, "field 'imBusinessUnitElderInstallMsg'", InputMsgItem.class);
        view = Utils.findRequiredView(source, R.id.imServiceType_elderInstallMsg, "field 'imServiceTypeElderInstallMsg' and method 'onViewClicked'");
        target.imServiceTypeElderInstallMsg = Utils.castView(view, R.id.imServiceType_elderInstallMsg, "field 'imServiceTypeElderInstallMsg'", InputMsgItem.class);
        serviceTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imInstallRemarksElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imInstallRemarks_elderInstallMsg, "field 'imInstallRemarksElderInstallMsg'", InputMsgItem.class);
        view = Utils.findRequiredView(source, R.id.imExcessOrNot_elderInstallMsg, "field 'imExcessOrNotElderInstallMsg' and method 'onViewClicked'");
        target.imExcessOrNotElderInstallMsg = Utils.castView(view, R.id.imExcessOrNot_elderInstallMsg, "field 'imExcessOrNotElderInstallMsg'", InputMsgItem.class);
        excessOrNotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imDeviceDetailElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imDeviceDetail_elderInstallMsg, "field 'imDeviceDetailElderInstallMsg'", InputMsgItem.class);
        // Last clickable item; any item added with a listener needs a matching field here and a
        // matching listener removal in unbind.
        view = Utils.findRequiredView(source, R.id.imIsOwn_elderInstallMsg, "field 'imIsOwnElderInstallMsg' and method 'onViewClicked'");
        target.imIsOwnElderInstallMsg = Utils.castView(view, R.id.imIsOwn_elderInstallMsg, "field 'imIsOwnElderInstallMsg'", InputMsgItem.class);
        isOwnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The change-related and reject-reason items are bound without listeners, so the fragment
        // only reads or writes their content.
        target.imChangeCustomerElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imChangeCustomer_elderInstallMsg, "field 'imChangeCustomerElderInstallMsg'", InputMsgItem.class);
        target.imChangePhoneElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imChangePhone_elderInstallMsg, "field 'imChangePhoneElderInstallMsg'", InputMsgItem.class);
        target.imChangeAddressElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imChangeAddress_elderInstallMsg, "field 'imChangeAddressElderInstallMsg'", InputMsgItem.class);
        target.imChangeDeviceDetailElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imChangeDeviceDetail_elderInstallMsg, "field 'imChangeDeviceDetailElderInstallMsg'", InputMsgItem.class);
        target.imRejectReasonElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imRejectReason_elderInstallMsg, "field 'imRejectReasonElderInstallMsg'", InputMsgItem.class);

        // Resources come from the source view's context, so the arrays follow that context's
        // configuration, for example its locale.
        Resources res = source.getContext().getResources();
        // The arrays are loaded once here; unbind leaves them on the fragment, unlike the view
        // fields.
        target.mInstallTypeArray = res.getStringArray(R.array.install_type);
        target.mYesOrNoArray = res.getStringArray(R.array.yes_or_no);
        target.mInstallServiceTypeArray = res.getStringArray(R.array.install_service_type);
    }

    @Override
    public void unbind() {
        // Copied into a local so the field can be cleared while the fragment's fields are still
        // reachable.
        ElderInstallApplicationEditFragment target = this.target;
        if (target == null) {
            // Raised on a second call, because the first call left this.target null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first so that any later unbind call hits the null check above.
            this.target = null;
            // Nulling the view fields stops the fragment from keeping views of a destroyed layout
            // alive; the fragment must not touch these fields after unbind.
            target.imInstallTypeElderInstallMsg = null;
            target.imUserNumElderInstallMsg = null;
            target.imContractNameElderInstallMsg = null;
            target.imShopNameElderInstallMsg = null;
            target.imAreaElderInstallMsg = null;
            target.imShopAddressElderInstallMsg = null;
            target.imCustomerElderInstallMsg = null;
            target.imCustomerPhoneElderInstallMsg = null;
            target.imSalesmanElderInstallMsg = null;
            target.imSalesmanPhoneElderInstallMsg = null;
            target.imBusinessUnitElderInstallMsg = null;
            target.imServiceTypeElderInstallMsg = null;
            target.imInstallRemarksElderInstallMsg = null;
            target.imExcessOrNotElderInstallMsg = null;
            target.imDeviceDetailElderInstallMsg = null;
            target.imIsOwnElderInstallMsg = null;
            target.imChangeCustomerElderInstallMsg = null;
            target.imChangePhoneElderInstallMsg = null;
            target.imChangeAddressElderInstallMsg = null;
            target.imChangeDeviceDetailElderInstallMsg = null;
            target.imRejectReasonElderInstallMsg = null;
            // Removing each listener drops the view's reference to the anonymous listener, which
            // captures the fragment; the stored reference is then cleared too.
            installTypeView.setOnClickListener(null);
            installTypeView = null;
            areaView.setOnClickListener(null);
            areaView = null;
            serviceTypeView.setOnClickListener(null);
            serviceTypeView = null;
            excessOrNotView.setOnClickListener(null);
            excessOrNotView = null;
            isOwnView.setOnClickListener(null);
            isOwnView = null;
        }

    }
}
