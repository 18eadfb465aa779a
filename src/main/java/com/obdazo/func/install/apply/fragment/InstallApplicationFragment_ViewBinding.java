/*
 * Connects InstallApplicationFragment to its layout. For each of four ids it finds the required
 * view, casts it into the fragment's field and attaches a debouncing click listener that forwards
 * to onViewClicked. Each view is also kept in a field of its own, so unbind can detach the
 * listeners after the fragment's fields have been nulled.
 */
package com.obdazo.func.install.apply.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgStateItem;

public class InstallApplicationFragment_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and cleared by unbind. A null value marks the bindings as already
	 * released.
	 */
	private InstallApplicationFragment target;

	private View imsiBaseMsgView;
	private View imsiServiceMsgView;
	private View imsiDrawingMsgView;
	private View btnCommitView;

	public InstallApplicationFragment_ViewBinding(final InstallApplicationFragment target, View source) {
		this.target = target;


		View view;
		// Throws if the id is missing from the layout, and the description string names the field
		// and method in that error.
		view = Utils.findRequiredView(source, R.id.imsiBaseMsg_installApplication, "field 'imsiBaseMsgInstallApplication' and method 'onViewClicked'");
		target.imsiBaseMsgInstallApplication = Utils.castView(view, R.id.imsiBaseMsg_installApplication, "field 'imsiBaseMsgInstallApplication'", InputMsgStateItem.class);
		imsiBaseMsgView = view;
		// The debouncing listener ignores a repeat click that arrives before the first one is
		// handled, so a fast double tap does not open a step twice or commit twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		
		view = Utils.findRequiredView(source, R.id.imsiServiceMsg_installApplication, "field 'imsiServiceMsgInstallApplication' and method 'onViewClicked'");
		target.imsiServiceMsgInstallApplication = Utils.castView(view, R.id.imsiServiceMsg_installApplication, "field 'imsiServiceMsgInstallApplication'", InputMsgStateItem.class);
		imsiServiceMsgView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		
		view = Utils.findRequiredView(source, R.id.imsiDrawingMsg_installApplication, "field 'imsiDrawingMsgInstallApplication' and method 'onViewClicked'");
		target.imsiDrawingMsgInstallApplication = Utils.castView(view, R.id.imsiDrawingMsg_installApplication, "field 'imsiDrawingMsgInstallApplication'", InputMsgStateItem.class);
		imsiDrawingMsgView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		
		view = Utils.findRequiredView(source, R.id.btnCommit_installMsg, "field 'btnCommitInstallMsg' and method 'onViewClicked'");
		target.btnCommitInstallMsg = Utils.castView(view, R.id.btnCommit_installMsg, "field 'btnCommitInstallMsg'", Button.class);
		btnCommitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		
	}

	@Override
	public void unbind() {
		InstallApplicationFragment target = this.target;
		// A second unbind call fails here. The fragment calls unbind once per bind, in
		// onDestroyView.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imsiBaseMsgInstallApplication = null;
		target.imsiServiceMsgInstallApplication = null;
		target.imsiDrawingMsgInstallApplication = null;
		target.btnCommitInstallMsg = null;
		
		// Clearing the listeners drops the anonymous classes' reference to the fragment, so the
		// released views no longer point at it.
		imsiBaseMsgView.setOnClickListener(null);
		imsiBaseMsgView = null;
		imsiServiceMsgView.setOnClickListener(null);
		imsiServiceMsgView = null;
		imsiDrawingMsgView.setOnClickListener(null);
		imsiDrawingMsgView = null;
		btnCommitView.setOnClickListener(null);
		btnCommitView = null;
		
	}
}
