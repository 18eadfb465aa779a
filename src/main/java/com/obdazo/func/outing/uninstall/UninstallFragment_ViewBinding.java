/*
 * Connects an UninstallFragment's widgets to its fields, using a root view it is given, and routes
 * clicks on its three buttons to the fragment's onViewClicked. It also loads the fragment's string
 * array resource. The constructor does all of this in one pass, so it must run once the layout
 * holding every referenced id exists. unbind reverses the work: it nulls the fragment fields and
 * detaches the listeners. Because unbind also clears target, calling it a second time throws.
 */
package com.obdazo.func.outing.uninstall;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;

public class UninstallFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, where null marks the bindings as cleared and makes a
   * repeat unbind fail fast.
   */
  private UninstallFragment target;

  /**
   * Kept apart from the fragment's button field because unbind nulls that field before it detaches
   * this view's click listener.
   */
  private View mReceiveView;

  private View mCommitView;

  private View mLeaveCommentsView;

  public UninstallFragment_ViewBinding(final UninstallFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
    // class. The quoted text only names the field in that error message.
    target.tvShopNameUninstall = Utils.findRequiredViewAsType(source, R.id.tvShopName_uninstall, "field 'tvShopNameUninstall'", TextView.class);
    target.tvShopAddressUninstall = Utils.findRequiredViewAsType(source, R.id.tvShopAddress_uninstall, "field 'tvShopAddressUninstall'", TextView.class);
    target.tvUserAccountUninstall = Utils.findRequiredViewAsType(source, R.id.tvUserAccount_uninstall, "field 'tvUserAccountUninstall'", TextView.class);
    target.tvOwnAccountUninstall = Utils.findRequiredViewAsType(source, R.id.tvOwnAccount_uninstall, "field 'tvOwnAccountUninstall'", TextView.class);
    target.tvUninstallSortUninstall = Utils.findRequiredViewAsType(source, R.id.tvUninstallSort_uninstall, "field 'tvUninstallSortUninstall'", TextView.class);
    target.tvUninstallTypeUninstall = Utils.findRequiredViewAsType(source, R.id.tvUninstallType_uninstall, "field 'tvUninstallTypeUninstall'", TextView.class);
    target.tvUninstallClassificationUninstall = Utils.findRequiredViewAsType(source, R.id.tvUninstallClassification_uninstall, "field 'tvUninstallClassificationUninstall'", TextView.class);
    target.tvDealFlagUninstall = Utils.findRequiredViewAsType(source, R.id.tvDealFlag_uninstall, "field 'tvDealFlagUninstall'", TextView.class);
    target.tvOperatorUninstall = Utils.findRequiredViewAsType(source, R.id.tvOperator_uninstall, "field 'tvOperatorUninstall'", TextView.class);
    target.tvOperatingTimeUninstall = Utils.findRequiredViewAsType(source, R.id.tvOperatingTime_uninstall, "field 'tvOperatingTimeUninstall'", TextView.class);
    target.tvUninstall = Utils.findRequiredViewAsType(source, R.id.tv_uninstall, "field 'tvUninstall'", TextView.class);
    target.tvReceiveTimeUninstall = Utils.findRequiredViewAsType(source, R.id.tvReceiveTime_uninstall, "field 'tvReceiveTimeUninstall'", TextView.class);
    target.tvFailedReasonUninstall = Utils.findRequiredViewAsType(source, R.id.tvFailedReason_uninstall, "field 'tvFailedReasonUninstall'", TextView.class);
    target.etRemarkUninstall = Utils.findRequiredViewAsType(source, R.id.etRemark_uninstall, "field 'etRemarkUninstall'", EditText.class);
    target.rvDeviceUninstall = Utils.findRequiredViewAsType(source, R.id.rvDevice_uninstall, "field 'rvDeviceUninstall'", RecyclerView.class);
    target.rvProcessUninstall = Utils.findRequiredViewAsType(source, R.id.rvProcess_uninstall, "field 'rvProcessUninstall'", RecyclerView.class);
    target.rvImageUninstall = Utils.findRequiredViewAsType(source, R.id.rvImage_uninstall, "field 'rvImageUninstall'", RecyclerView.class);
    // Lookup and cast are split here because the same view must also get a listener. The
    // description names both the field and the click method for the error message.
    view = Utils.findRequiredView(source, R.id.btnReceive_uninstall, "field 'btnReceiveUninstall' and method 'onViewClicked'");
    target.btnReceiveUninstall = Utils.castView(view, R.id.btnReceive_uninstall, "field 'btnReceiveUninstall'", Button.class);
    mReceiveView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on a button does not fire
    // its action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons share this one method, so the fragment must tell them apart by the id
        // of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCommit_uninstall, "field 'btnCommitUninstall' and method 'onViewClicked'");
    target.btnCommitUninstall = Utils.castView(view, R.id.btnCommit_uninstall, "field 'btnCommitUninstall'", Button.class);
    mCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This text view is bound between the button bindings. Order does not matter because each
    // lookup only reads from source.
    target.tvConstructionResultUninstall = Utils.findRequiredViewAsType(source, R.id.tvConstructionResult_uninstall, "field 'tvConstructionResultUninstall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLeaveComments_uninstall, "field 'btnLeaveCommentsUninstall' and method 'onViewClicked'");
    target.btnLeaveCommentsUninstall = Utils.castView(view, R.id.btnLeaveComments_uninstall, "field 'btnLeaveCommentsUninstall'", Button.class);
    mLeaveCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The array comes from the root view's context, so it follows that context's configuration,
    // such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.completeStateArray = res.getStringArray(R.array.complete_state);
  }

  @Override
  public void unbind() {
    UninstallFragment target = this.target;
    // A second unbind, or one made after a failed bind, stops here rather than nulling fields on a
    // null reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopNameUninstall = null;
    target.tvShopAddressUninstall = null;
    target.tvUserAccountUninstall = null;
    target.tvOwnAccountUninstall = null;
    target.tvUninstallSortUninstall = null;
    target.tvUninstallTypeUninstall = null;
    target.tvUninstallClassificationUninstall = null;
    target.tvDealFlagUninstall = null;
    target.tvOperatorUninstall = null;
    target.tvOperatingTimeUninstall = null;
    target.tvUninstall = null;
    target.tvReceiveTimeUninstall = null;
    target.tvFailedReasonUninstall = null;
    target.etRemarkUninstall = null;
    target.rvDeviceUninstall = null;
    target.rvProcessUninstall = null;
    target.rvImageUninstall = null;
    target.btnReceiveUninstall = null;
    target.btnCommitUninstall = null;
    target.tvConstructionResultUninstall = null;
    target.btnLeaveCommentsUninstall = null;

    // Detaching the listeners matters because each anonymous listener captures target. Leaving
    // them set would keep the fragment reachable from its views.
    mReceiveView.setOnClickListener(null);
    mReceiveView = null;
    mCommitView.setOnClickListener(null);
    mCommitView = null;
    mLeaveCommentsView.setOnClickListener(null);
    mLeaveCommentsView = null;
  }
}
