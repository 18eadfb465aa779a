/*
 * Wires an InstallBaseMsgFragment to its inflated layout. The constructor finds each required
 * child of source by id, stores it in the matching fragment field, and then loads three string
 * arrays from the resources of source's context. Five items (install type, area, service type,
 * excess-or-not and commit-again) also get a debouncing click listener that forwards to the
 * fragment's single onViewClicked, and the binding keeps its own reference to those five views.
 * unbind undoes this once: it nulls the fragment's view fields and detaches the five listeners,
 * and a second call throws.
 */
package com.obdazo.func.install.apply.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class InstallBaseMsgFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null state to detect a repeated
     * call.
     */
    private InstallBaseMsgFragment target;

    /**
     * These five references are kept apart from the fragment's fields so that unbind can still
     * reach the views and remove their listeners after it has nulled those fields.
     */
    private View viewInstallType;
    private View viewArea;
    private View viewServiceType;
    private View viewExcessOrNot;
    private View viewCommitAgain;

    public InstallBaseMsgFragment_ViewBinding(final InstallBaseMsgFragment target, View source) {
        this.target = target;

        View view;
        // If the id is absent from source, findRequiredView throws with this description in the
        // message, so a layout without any of these ids fails here at construction instead of
        // leaving a null field.
        view = Utils.findRequiredView(source, R.id.imInstallType_installBaseMsg, "field 'imInstallTypeInstallBaseMsg' and method 'onViewClicked'");
        // castView checks that the found view is an InputMsgItem; the same View object is then
        // kept in viewInstallType for later listener cleanup.
        target.imInstallTypeInstallBaseMsg = Utils.castView(view, R.id.imInstallType_installBaseMsg, "field 'imInstallTypeInstallBaseMsg'", InputMsgItem.class);
        viewInstallType = view;
        // The anonymous listener captures target, so this view keeps the fragment reachable until
        // unbind clears the listener. DebouncingOnClickListener ignores further clicks until the
        // main thread runs its posted re-enable, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Items without a click handler are looked up and type-checked in one call.
        target.imUserNumInstallBaseMsg = Utils.findRequiredViewAsType(source, R.id.imUserNum_installBaseMsg, "field 'imUserNumInstallBaseMsg'", InputMsgItem.class);
        target.imContractNameInstallBaseMsg = Utils.findRequiredViewAsType(source, R.id.imContractName_installBaseMsg, "field 'imContractNameInstallBaseMsg'", InputMsgItem.class);
        target.imShopNameInstallBaseMsg = Utils.findRequiredViewAsType(source, R.id.imShopName_installBaseMsg, "field 'imShopNameInstallBaseMsg'", InputMsgItem.class);
        view = Utils.findRequiredView(source, R.id.imArea_installBaseMsg, "field 'imAreaInstallBaseMsg' and method 'onViewClicked'");
        target.imAreaInstallBaseMsg = Utils.castView(view, R.id.imArea_installBaseMsg, "field 'imAreaInstallBaseMsg'", InputMsgItem.class);
        viewArea = view;
        // All five clickable items call the same onViewClicked with the clicked view, so that
        // method has only the view argument to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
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
        viewServiceType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imInstallRemarksInstallBaseMsg = Utils.findRequiredViewAsType(source, R.id.imInstallRemarks_installBaseMsg, "field 'imInstallRemarksInstallBaseMsg'", InputMsgItem.class);
        view = Utils.findRequiredView(source, R.id.imExcessOrNot_installBaseMsg, "field 'imExcessOrNotInstallBaseMsg' and method 'onViewClicked'");
        target.imExcessOrNotInstallBaseMsg = Utils.castView(view, R.id.imExcessOrNot_installBaseMsg, "field 'imExcessOrNotInstallBaseMsg'", InputMsgItem.class);
        viewExcessOrNot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imChangeCustomerElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imChangeCustomer_elderInstallMsg, "field 'imChangeCustomerElderInstallMsg'", InputMsgItem.class);
        target.imChangePhoneElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imChangePhone_elderInstallMsg, "field 'imChangePhoneElderInstallMsg'", InputMsgItem.class);
        target.imChangeAddressElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imChangeAddress_elderInstallMsg, "field 'imChangeAddressElderInstallMsg'", InputMsgItem.class);
        target.imChangeDeviceDetailElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imChangeDeviceDetail_elderInstallMsg, "field 'imChangeDeviceDetailElderInstallMsg'", InputMsgItem.class);
        view = Utils.findRequiredView(source, R.id.imCommitAgain_elderInstallMsg, "field 'imCommitAgainElderInstallMsg' and method 'onViewClicked'");
        target.imCommitAgainElderInstallMsg = Utils.castView(view, R.id.imCommitAgain_elderInstallMsg, "field 'imCommitAgainElderInstallMsg'", InputMsgItem.class);
        viewCommitAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvChangeMsgElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.tvChangeMsg_elderInstallMsg, "field 'tvChangeMsgElderInstallMsg'", TextView.class);
        // The arrays are loaded once, after every view is bound, and unbind does not clear them.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mYesOrNoArray = res.getStringArray(R.array.yes_or_no);
        target.mInstallTypeArray = res.getStringArray(R.array.install_type);
        target.mInstallServiceTypeArray = res.getStringArray(R.array.install_service_type);
    }

    @Override
    public void unbind() {
        InstallBaseMsgFragment target = this.target;
        // Clearing target before any other work makes a second unbind throw instead of nulling the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fragment is left holding no view references once its view is torn down.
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
        target.imChangeCustomerElderInstallMsg = null;
        target.imChangePhoneElderInstallMsg = null;
        target.imChangeAddressElderInstallMsg = null;
        target.imChangeDeviceDetailElderInstallMsg = null;
        target.imCommitAgainElderInstallMsg = null;
        target.tvChangeMsgElderInstallMsg = null;

        // The constructor sets all five view references, so they are non-null here on the first
        // unbind; removing each listener drops that view's reference to the fragment.
        viewInstallType.setOnClickListener(null);
        viewInstallType = null;
        viewArea.setOnClickListener(null);
        viewArea = null;
        viewServiceType.setOnClickListener(null);
        viewServiceType = null;
        viewExcessOrNot.setOnClickListener(null);
        viewExcessOrNot = null;
        viewCommitAgain.setOnClickListener(null);
        viewCommitAgain = null;
    }
}
