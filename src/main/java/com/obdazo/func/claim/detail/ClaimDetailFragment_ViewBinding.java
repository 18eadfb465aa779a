/*
 * Connects ClaimDetailFragment to its layout. The constructor finds the four InputMsgItem rows by
 * id, stores each in its fragment field, and gives each a debouncing click listener that calls
 * onViewClicked with the clicked view. unbind nulls those fields and detaches the listeners; it
 * may run once, and a second call throws IllegalStateException.
 */
package com.obdazo.func.claim.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;
import com.obdazo.widget.InputMsgItem;

public class ClaimDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is the already-cleared marker.
   */
  private ClaimDetailFragment target;

  /**
   * Kept separately from the fragment fields so the listeners can still be removed after those
   * fields are nulled.
   */
  private View imiBaseMsgClickView;
  private View imiSiteSurveyClickView;
  private View imiFileInfoClickView;
  private View imiReviewRecordClickView;

  public ClaimDetailFragment_ViewBinding(final ClaimDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the field and method names, when the id is absent from the
    // inflated layout; castView throws if the row is not an InputMsgItem.
    view = Utils.findRequiredView(source, R.id.imiBaseMsg_claimReview, "field 'imiBaseMsgClaimReview' and method 'onViewClicked'");
    target.imiBaseMsgClaimReview = Utils.castView(view, R.id.imiBaseMsg_claimReview, "field 'imiBaseMsgClaimReview'", InputMsgItem.class);
    imiBaseMsgClickView = view;
    // All four listeners call the same onViewClicked, which tells them apart by view id.
    // Debouncing drops repeat taps until the main thread re-enables clicks, so one tap opens one
    // child fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);

      }
    });

    view = Utils.findRequiredView(source, R.id.imiSiteSurvey_claimReview, "field 'imiSiteSurveyClaimReview' and method 'onViewClicked'");
    target.imiSiteSurveyClaimReview = Utils.castView(view, R.id.imiSiteSurvey_claimReview, "field 'imiSiteSurveyClaimReview'", InputMsgItem.class);
    imiSiteSurveyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);

      }
    });

    view = Utils.findRequiredView(source, R.id.imiFileInfo_claimReview, "field 'imiFileInfoClaimReview' and method 'onViewClicked'");
    target.imiFileInfoClaimReview = Utils.castView(view, R.id.imiFileInfo_claimReview, "field 'imiFileInfoClaimReview'", InputMsgItem.class);
    imiFileInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);

      }
    });

    view = Utils.findRequiredView(source, R.id.imiReviewRecord_claimReview, "field 'imiReviewRecordClaimReview' and method 'onViewClicked'");
    target.imiReviewRecordClaimReview = Utils.castView(view, R.id.imiReviewRecord_claimReview, "field 'imiReviewRecordClaimReview'", InputMsgItem.class);
    imiReviewRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);

      }
    });
  }

  @Override
  public void unbind() {
    ClaimDetailFragment target = this.target;
    // Checked before any clearing, so a repeated call leaves everything untouched and fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imiBaseMsgClaimReview = null;
    target.imiSiteSurveyClaimReview = null;
    target.imiFileInfoClaimReview = null;
    target.imiReviewRecordClaimReview = null;

    // Clearing the listeners removes the anonymous classes that capture target, so the row views
    // no longer reach the fragment.
    imiBaseMsgClickView.setOnClickListener(null);
    imiBaseMsgClickView = null;
    imiSiteSurveyClickView.setOnClickListener(null);
    imiSiteSurveyClickView = null;
    imiFileInfoClickView.setOnClickListener(null);
    imiFileInfoClickView = null;
    imiReviewRecordClickView.setOnClickListener(null);
    imiReviewRecordClickView = null;
  }
}
