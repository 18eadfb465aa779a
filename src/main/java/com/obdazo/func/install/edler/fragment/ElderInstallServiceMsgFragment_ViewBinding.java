/*
 * Connects ElderInstallServiceMsgFragment's three InputMsgItem fields to the layout and loads the
 * yes-or-no array. The is-own item forwards debounced clicks to the fragment's no-argument
 * onViewClicked(). unbind nulls the fields, detaches that listener and throws if it has already
 * run.
 */
package com.obdazo.func.install.edler.fragment;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class ElderInstallServiceMsgFragment_ViewBinding implements Unbinder {
    private ElderInstallServiceMsgFragment target;
    /**
     * The only clickable view; it is stored so unbind can remove its listener.
     */
    private View isOwnView;

    public ElderInstallServiceMsgFragment_ViewBinding(final ElderInstallServiceMsgFragment target, View source) {
        this.target = target;

        View view;
        target.imDeviceDetailElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imDeviceDetail_elderInstallMsg, "field 'imDeviceDetailElderInstallMsg'", InputMsgItem.class);
        // Throws IllegalStateException naming this field if the layout lacks the id; castView then
        // checks that the view is an InputMsgItem.
        view = Utils.findRequiredView(source, R.id.imIsOwn_elderInstallMsg, "field 'imIsOwnElderInstallMsg' and method 'onViewClicked'");
        target.imIsOwnElderInstallMsg = Utils.castView(view, R.id.imIsOwn_elderInstallMsg, "field 'imIsOwnElderInstallMsg'", InputMsgItem.class);
        isOwnView = view;
        // Calls the fragment's no-argument handler, so the click reaches it without the clicked
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.imRemarksElderInstallMsg = Utils.findRequiredViewAsType(source, R.id.imRemarks_elderInstallMsg, "field 'imRemarksElderInstallMsg'", InputMsgItem.class);

        Resources res = source.getContext().getResources();
        // Loaded from the source view's resources and left in place by unbind.
        target.yesOrNoArray = res.getStringArray(R.array.yes_or_no);
    }

    @Override
    public void unbind() {
        ElderInstallServiceMsgFragment target = this.target;
        if (target == null) {
            // Raised when unbind runs a second time, since the first call cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imDeviceDetailElderInstallMsg = null;
            target.imIsOwnElderInstallMsg = null;
            target.imRemarksElderInstallMsg = null;
            // Removing the listener drops the view's hold on the anonymous listener, which
            // captures the fragment.
            isOwnView.setOnClickListener(null);
            isOwnView = null;
        }
    }
}
