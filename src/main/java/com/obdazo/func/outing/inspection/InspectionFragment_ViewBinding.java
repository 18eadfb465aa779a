/*
 * Connects InspectionFragment's view fields to the views inside its inflated layout and routes the
 * accept and submit clicks to onViewClicked. The constructor does every lookup at once, and unbind
 * reverses it. The fragment holds this object as its Unbinder and calls unbind in onDestroyView.
 */
package com.obdazo.func.outing.inspection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;

/**
 * Holds the target fragment and the two clickable views so that unbind can detach their listeners.
 */
public class InspectionFragment_ViewBinding implements Unbinder {
  private InspectionFragment target;

  private View btnReceiveView;
  private View btnCommitView;

  /**
   * Each required lookup throws an exception naming the field when the id is missing from source
   * or the view has the wrong type, so the layout and the fields must stay in step.
   */
  public InspectionFragment_ViewBinding(InspectionFragment target, View source) {
    this.target = target;

    target.tvShopNameInspection = Utils.findRequiredViewAsType(source, R.id.tvShopName_inspection, "field 'tvShopNameInspection'", TextView.class);
    target.tvShopAddressInspection = Utils.findRequiredViewAsType(source, R.id.tvShopAddress_inspection, "field 'tvShopAddressInspection'", TextView.class);
    target.tvUserAccountInspection = Utils.findRequiredViewAsType(source, R.id.tvUserAccount_inspection, "field 'tvUserAccountInspection'", TextView.class);
    target.tvDispacherInspection = Utils.findRequiredViewAsType(source, R.id.tvDispacher_inspection, "field 'tvDispacherInspection'", TextView.class);
    target.tvDispatchTimeInspection = Utils.findRequiredViewAsType(source, R.id.tvDispatchTime_inspection, "field 'tvDispatchTimeInspection'", TextView.class);
    target.tvInspectionContentInspection = Utils.findRequiredViewAsType(source, R.id.tvInspectionContent_inspection, "field 'tvInspectionContentInspection'", TextView.class);
    target.tvInspectionUnitInspection = Utils.findRequiredViewAsType(source, R.id.tvInspectionUnit_inspection, "field 'tvInspectionUnitInspection'", TextView.class);
    target.tvInspectionTimeInspection = Utils.findRequiredViewAsType(source, R.id.tvInspectionTime_inspection, "field 'tvInspectionTimeInspection'", TextView.class);
    target.tvReceiveTimeInspection = Utils.findRequiredViewAsType(source, R.id.tvReceiveTime_inspection, "field 'tvReceiveTimeInspection'", TextView.class);
    target.tvInspectionArriveTimeInspection = Utils.findRequiredViewAsType(source, R.id.tvInspectionArriveTime_inspection, "field 'tvInspectionArriveTimeInspection'", TextView.class);
    target.tvInspectionStateInspection = Utils.findRequiredViewAsType(source, R.id.tvInspectionState_inspection, "field 'tvInspectionStateInspection'", TextView.class);
    target.etInspectionSituationInspection = Utils.findRequiredViewAsType(source, R.id.etInspectionSituation_inspection, "field 'etInspectionSituationInspection'", EditText.class);
    target.etSolveMethodInspection = Utils.findRequiredViewAsType(source, R.id.etSolveMethod_inspection, "field 'etSolveMethodInspection'", EditText.class);
    target.rvPhotoInspection = Utils.findRequiredViewAsType(source, R.id.rvPhoto_inspection, "field 'rvPhotoInspection'", RecyclerView.class);

    // The description names both the field and the method, since this one view feeds the button
    // field and the click handler.
    View btnReceive = Utils.findRequiredView(source, R.id.btnReceive_inspection, "field 'btnReceiveInspection' and method 'onViewClicked'");
    target.btnReceiveInspection = Utils.castView(btnReceive, R.id.btnReceive_inspection, "field 'btnReceiveInspection'", Button.class);
    // Kept in a field of its own so unbind can remove the listener even after the fragment's field
    // is cleared.
    btnReceiveView = btnReceive;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // handling the previous one, which stops double accept or submit requests from quick taps.
    btnReceive.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons share onViewClicked, which tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    View btnCommit = Utils.findRequiredView(source, R.id.btnCommit_inspection, "field 'btnCommitInspection' and method 'onViewClicked'");
    target.btnCommitInspection = Utils.castView(btnCommit, R.id.btnCommit_inspection, "field 'btnCommitInspection'", Button.class);
    btnCommitView = btnCommit;
    btnCommit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.tvDescReviewOpinion = Utils.findRequiredViewAsType(source, R.id.tvDescReviewOpinion, "field 'tvDescReviewOpinion'", TextView.class);
    target.tvReviewOpinion = Utils.findRequiredViewAsType(source, R.id.tvReviewOpinion, "field 'tvReviewOpinion'", TextView.class);
  }

  @Override
  public void unbind() {
    InspectionFragment target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes that check hold even if a later step throws.
    this.target = null;

    // Nulling every bound field lets the old view tree be freed while the fragment itself lives
    // on; code that touches these fields after onDestroyView meets null.
    target.tvShopNameInspection = null;
    target.tvShopAddressInspection = null;
    target.tvUserAccountInspection = null;
    target.tvDispacherInspection = null;
    target.tvDispatchTimeInspection = null;
    target.tvInspectionContentInspection = null;
    target.tvInspectionUnitInspection = null;
    target.tvInspectionTimeInspection = null;
    target.tvReceiveTimeInspection = null;
    target.tvInspectionArriveTimeInspection = null;
    target.tvInspectionStateInspection = null;
    target.etInspectionSituationInspection = null;
    target.etSolveMethodInspection = null;
    target.rvPhotoInspection = null;
    target.btnReceiveInspection = null;
    target.btnCommitInspection = null;
    target.tvDescReviewOpinion = null;
    target.tvReviewOpinion = null;

    // Listeners are removed so the views no longer keep a path back to the fragment.
    btnReceiveView.setOnClickListener(null);
    btnReceiveView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
