/*
 * Shows a claim's detail menu of four items. Tapping an item replaces this fragment with a
 * base-info, photo or review-record fragment, pushing the change onto the back stack with slide
 * animations. The arguments given to newInstance are kept and passed on to whichever child opens,
 * so every child sees the same claim data. Views are bound in onCreateView and unbound in
 * onDestroyView.
 */
package com.obdazo.func.claim.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.func.claim.msg.fragment.ClaimBaseMsgFragment;
import com.obdazo.func.claim.msg.fragment.ClaimPhotoFragment;
import com.obdazo.func.claim.msg.fragment.ClaimReviewRecordFragment;
import com.obdazo.widget.InputMsgItem;

public class ClaimDetailFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.imiBaseMsg_claimReview)
    InputMsgItem imiBaseMsgClaimReview;
    @BindView(R.id.imiSiteSurvey_claimReview)
    InputMsgItem imiSiteSurveyClaimReview;
    @BindView(R.id.imiFileInfo_claimReview)
    InputMsgItem imiFileInfoClaimReview;
    @BindView(R.id.imiReviewRecord_claimReview)
    InputMsgItem imiReviewRecordClaimReview;

    /**
     * This is the fragment's own arguments Bundle, not a copy: keys put here also change
     * getArguments() and every later child that receives it.
     */
    private Bundle mArguments;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.claim_detail_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_order_detail);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding clears the four item fields and their listeners, so the destroyed view
        // hierarchy no longer references this fragment.
        unbinder.unbind();
    }

    public static ClaimDetailFragment newInstance(Bundle bundle) {

        ClaimDetailFragment f = new ClaimDetailFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void initData() {
        // onViewClicked reads mArguments, so it relies on initData having run before the first
        // click.
        mArguments = getArguments();

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.imiBaseMsg_claimReview, R.id.imiSiteSurvey_claimReview, R.id.imiFileInfo_claimReview, R.id.imiReviewRecord_claimReview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imiBaseMsg_claimReview:
                // The call is replace(src, dest, addToBackStack, enter, exit, popEnter, popExit),
                // so pressing back returns here with the reverse slides.
                FragmentUtils.replace(this, ClaimBaseMsgFragment.newInstance(mArguments),
                        true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imiSiteSurvey_claimReview:
                // ClaimPhotoFragment gets position 0 from this item and 1 from the file-info item.
                // Because the same Bundle is reused, the last position written stays in it and
                // also reaches the base-info and review-record children.
                mArguments.putInt("position", 0);
                FragmentUtils.replace(this, ClaimPhotoFragment.newInstance(mArguments),
                        true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);

                break;
            case R.id.imiFileInfo_claimReview:
                mArguments.putInt("position", 1);
                FragmentUtils.replace(this, ClaimPhotoFragment.newInstance(mArguments),
                        true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imiReviewRecord_claimReview:
                FragmentUtils.replace(this, ClaimReviewRecordFragment.newInstance(mArguments),
                        true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
        }
    }
}
