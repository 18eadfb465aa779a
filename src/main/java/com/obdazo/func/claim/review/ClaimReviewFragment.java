/*
 * Shows one claim order for review and submits the reviewer's decision. initData reads the
 * arguments Bundle, sets up the inputs for the review type and creates the presenter, which
 * registers itself back through setPresenter. onViewCreated then sets the title and asks for the
 * claim detail, which comes back through setClaimDetail. Four items open child screens with the
 * same Bundle, one picks agree or disagree, and the commit button lets the presenter pull the
 * inputs through the getters; type 2 submits an amount, types 3 and 6 submit the agree choice.
 */
package com.obdazo.func.claim.review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.claim.ClaimDetailBean;
import com.obdazo.func.claim.msg.fragment.ClaimBaseMsgFragment;
import com.obdazo.func.claim.msg.fragment.ClaimPhotoFragment;
import com.obdazo.func.claim.msg.fragment.ClaimReviewRecordFragment;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.Arrays;

/**
 * 理赔 审核：ReviewType 为 2、3、6 时分别显示对应的审核标题
 */
public class ClaimReviewFragment extends BaseFragment implements ClaimReviewContract.View {
    @BindView(R.id.imiBaseMsg_claimReview)
    InputMsgItem imiBaseMsgClaimReview;
    @BindView(R.id.imiSiteSurvey_claimReview)
    InputMsgItem imiSiteSurveyClaimReview;
    @BindView(R.id.imiFileInfo_claimReview)
    InputMsgItem imiFileInfoClaimReview;
    @BindView(R.id.imiReviewRecord_claimReview)
    InputMsgItem imiReviewRecordClaimReview;
    @BindView(R.id.tvReviewTitle_claimReview)
    TextView tvReviewTitleClaimReview;
    @BindView(R.id.imiAuditOpinion_claimReview)
    InputMsgItem imiAuditOpinionClaimReview;
    @BindView(R.id.imiClaimAmount_claimReview)
    InputMsgItem imiClaimAmountClaimReview;
    @BindView(R.id.imiAgreeOrNot_claimReview)
    InputMsgItem imiAgreeOrNotClaimReview;
    @BindView(R.id.btnCommit_claimReview)
    Button btnCommitClaimReview;
    @BindView(R.id.imiCustomerDamageAmount)
    InputMsgItem imiCustomerDamageAmount;
    @BindView(R.id.imiDamageAmount_claimDetail)
    InputMsgItem imiDamageAmountClaimDetail;
    @BindView(R.id.imiPaymentAmount_claimDetail)
    InputMsgItem imiPaymentAmountClaimDetail;
    /**
     * Loaded from the yes_or_no array resource; its entries fill the agree dialog, and the picked
     * entry is copied into the agree row.
     */
    @BindArray(R.array.yes_or_no)
    String[] yesOrNoArray;
    /**
     * Kept so onDestroyView can release the bound fields.
     */
    Unbinder unbinder;

    /**
     * Assigned only through setPresenter, which the presenter's constructor calls.
     */
    private ClaimReviewContract.Presenter mPresenter;
    /**
     * The same Bundle object is handed to every child fragment, and the photo branches write
     * "position" into it, so that key stays set after returning.
     */
    private Bundle mArguments;
    /**
     * 2, 3 or 6 choose the title, which inputs are active and which submit call runs; any other
     * value leaves the title unset and makes commit do nothing.
     */
    private int mReviewType;
    /**
     * Only meaningful once a choice has been made in the dialog; until then getAgreeState returns
     * null.
     */
    private int mAgreeState;
    /**
     * Tells "nothing picked yet" apart from a pick of 否, which also stores 0 in mAgreeState.
     */
    private boolean mAgreeChosen;

    public ClaimReviewFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.claim_review_fragment, container, false);
        // Binding here, right after inflation, is what lets initData and onViewCreated touch the
        // annotated views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Needs initData to have run first: setTitle reads mReviewType and the next call dereferences
     * mPresenter. The detail request is sent again each time the view is created.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置标题
        setTitle();
        //请求网络数据
        mPresenter.getClaimOrderDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service here, before unbind clears the view fields.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    /**
     * Sets both the activity title and the in-page heading from the same string; no case matches
     * for other types, so neither is set.
     */
    private void setTitle() {
        switch (mReviewType) {
            case 2:
                setActivityTitle(R.string.title_claim_review_business);
                tvReviewTitleClaimReview.setText(R.string.title_claim_review_business);
                break;
            case 3:
                setActivityTitle(R.string.title_claim_review_pay);
                tvReviewTitleClaimReview.setText(R.string.title_claim_review_pay);
                break;
            case 6:
                setActivityTitle(R.string.title_claim_review_ceo);
                tvReviewTitleClaimReview.setText(R.string.title_claim_review_ceo);
                break;
        }
    }

    /**
     * The bundle is expected to carry "reviewType" and "orderId", plus the user id key that
     * getUserId reads.
     */
    public static ClaimReviewFragment newInstance(Bundle bundle) {
        ClaimReviewFragment fragment = new ClaimReviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initListener() {

    }

    /**
     * Precondition: the arguments Bundle must be set, or getInt is called on null.
     */
    @Override
    protected void initData() {
        mArguments = getArguments();
        mReviewType = mArguments.getInt("reviewType");
        if (mReviewType == 2) {
            imiAgreeOrNotClaimReview.setVisibility(View.GONE);
            // For type 2 the amount item gets setEditTextState(true) and the agree row is hidden;
            // other types keep the row and pass false instead.
            imiClaimAmountClaimReview.setEditTextState(true);
        } else {
            imiClaimAmountClaimReview.setEditTextState(false);
        }
        // Not stored: the constructor calls setPresenter, which fills mPresenter.
        new ClaimReviewPresenter(this);


    }

    @OnClick({R.id.imiBaseMsg_claimReview, R.id.imiSiteSurvey_claimReview, R.id.imiFileInfo_claimReview,
            R.id.imiReviewRecord_claimReview, R.id.imiAgreeOrNot_claimReview, R.id.btnCommit_claimReview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //基本信息
            case R.id.imiBaseMsg_claimReview:
                // The true flag and the four animations put the child on the back stack with slide
                // transitions, so going back returns here.
                FragmentUtils.replace(this, ClaimBaseMsgFragment.newInstance(mArguments),
                        true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            //现场勘查
            case R.id.imiSiteSurvey_claimReview:
                // Both photo items open the same fragment; only this 0 or 1 in the shared Bundle
                // tells it which set to show.
                mArguments.putInt("position", 0);
                FragmentUtils.replace(this, ClaimPhotoFragment.newInstance(mArguments), true,
                        R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            //资料信息
            case R.id.imiFileInfo_claimReview:
                mArguments.putInt("position", 1);
                FragmentUtils.replace(this, ClaimPhotoFragment.newInstance(mArguments), true,
                        R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            //审核记录
            case R.id.imiReviewRecord_claimReview:
                FragmentUtils.replace(this, ClaimReviewRecordFragment.newInstance(mArguments),
                        true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;

            //同意或不同意
            case R.id.imiAgreeOrNot_claimReview:
                // 是 (index 0 of yes_or_no) is sent as 1 (审核通过) and 否 as 0, as the review
                // calls of ClaimService take them.
                DialogUtils.showQMenuDialog(baseContext, "", Arrays.asList(yesOrNoArray), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String name, int which) {
                        imiAgreeOrNotClaimReview.setContent(yesOrNoArray[which]);
                        mAgreeState = which == 0 ? 1 : 0;
                        // Set after the stored state, so getAgreeState starts returning that
                        // value; for example, tapping 否 (which 1) shows 否 and makes getAgreeState
                        // return 0.
                        mAgreeChosen = true;
                    }

                    @Override
                    public void onFailed(String content, int code) {

                    }
                });
                break;
            case R.id.btnCommit_claimReview:
                // The presenter reads every input at this moment through the getters below.
                mPresenter.commitReview();
                break;
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so a missing id is sent as 0, not null.
     */
    @Override
    public Integer getUserId() {
        return mArguments.getInt("usedId");
    }

    @Override
    public Integer getOrderId() {
        return mArguments.getInt("orderId");
    }

    /**
     * Zero values are skipped, so a field keeps its existing content instead of showing 0.
     */
    @Override
    public void setClaimDetail(ClaimDetailBean.LipeiBean lipei) {
        if (lipei.getLped() != 0) {
            imiClaimAmountClaimReview.setContent(String.valueOf(lipei.getLped()));
        }
        if (lipei.getCustomerssje() != 0) {
            imiCustomerDamageAmount.setContent(String.valueOf(lipei.getCustomerssje()));
        }
        if (lipei.getSsje() != 0) {
            imiDamageAmountClaimDetail.setContent(String.valueOf(lipei.getSsje()));
        }
        if (lipei.getLpje() != 0) {
            imiPaymentAmountClaimDetail.setContent(String.valueOf(lipei.getLpje()));
        }

    }

    @Override
    public int getReviewType() {
        return mReviewType;
    }

    /**
     * Empty content gives null; text such as "12.5" gives 12.5, and non-numeric text makes
     * parseDouble throw NumberFormatException.
     */
    @Override
    public Double getClaimAmount() {
        String applyClaimDurationStr = imiClaimAmountClaimReview.getContent();
        return StringUtils.isEmpty(applyClaimDurationStr) ? null : Double.parseDouble(applyClaimDurationStr);
    }

    @Override
    public String getReviewOpinion() {
        return imiAuditOpinionClaimReview.getContent();
    }

    @Override
    public Integer getAgreeState() {
        // Null until the dialog has been used, then the stored 1 or 0 boxed.
        return mAgreeChosen ? Integer.valueOf(mAgreeState) : null;
    }

    @Override
    public void commitSuccess() {
        // Leaves the screen by popping the activity's back stack.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setPresenter(ClaimReviewContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Requests composed with this are disposed at onPause, so their callbacks do not run after the
     * fragment pauses.
     */
    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showLoadingDialog() {
        // Shown by the presenter before each commit request and hidden in both its success and
        // error callbacks.
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }
}
