/*
 * Displays a claim order's detail, lets the user edit the survey opinion and amounts, opens photo
 * screens for the site survey and the file info, and commits the order. EventBus is registered in
 * onCreate, and integer events 0 and 1 set the two completion flags. onResume turns those flags
 * into completed marks on the matching items, and the commit button works only when both flags are
 * set. onViewCreated relies on mPresenter already having been set through setPresenter by the
 * presenter created in initData. The argument bundle is shared: its ids are read by the getters,
 * and it is given a "position" entry before being passed to ClaimPhotoFragment.
 */
package com.obdazo.func.claim.commit;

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
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.claim.ClaimDetailBean;
import com.obdazo.func.claim.photo.ClaimPhotoFragment;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.InputMsgItem;
import com.obdazo.widget.InputMsgStateItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 卷宗提交Fragment
 */
public class ClaimCommitFragment extends BaseFragment implements ClaimCommitContract.View {
    @BindView(R.id.imiSurveyOpinion_claimDetail)
    InputMsgItem imiSurveyOpinionClaimDetail;
    @BindView(R.id.btnCommit_claimDetail)
    Button btnCommitClaimDetail;
    @BindView(R.id.tvTitle_claimDetail)
    TextView tvTitleClaimDetail;
    @BindView(R.id.tvUserName_claimDetail)
    TextView tvUserNameClaimDetail;
    @BindView(R.id.tvUserNum_claimDetail)
    TextView tvUserNumClaimDetail;
    @BindView(R.id.tvPrincipal_claimDetail)
    TextView tvPrincipalClaimDetail;
    @BindView(R.id.tvPrincipalPhone_claimDetail)
    TextView tvPrincipalPhoneClaimDetail;
    @BindView(R.id.tvAddress_claimDetail)
    TextView tvAddressClaimDetail;
    @BindView(R.id.tvRemarks_claimDetail)
    TextView tvRemarksClaimDetail;
    @BindView(R.id.imiCustomerDamageAmount)
    InputMsgItem imiCustomerDamageAmount;
    @BindView(R.id.imiDamageAmount_claimDetail)
    InputMsgItem imiDamageAmountClaimDetail;
    @BindView(R.id.imiPaymentAmount_claimDetail)
    InputMsgItem imiPaymentAmountClaimDetail;
    @BindView(R.id.imiSurveyResult_claimDetail)
    InputMsgItem imiSurveyResultClaimDetail;
    @BindView(R.id.imsiSiteSurvey_claimDetail)
    InputMsgStateItem imsiSiteSurveyClaimDetail;
    /**
     * Holds the ButterKnife binding created in onCreateView, which is released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.imsiFileInfo_claimCommit)
    InputMsgStateItem imsiFileInfoClaimCommit;
    /**
     * In the opinion menu, position 0 of this array stores opinion 1 and any other position stores
     * 0.
     */
    @BindArray(R.array.yes_or_no)
    String[] yesOrNoArray;
    @BindArray(R.array.take_type)
    String[] takeTypeArray;
    @BindArray(R.array.commit_type)
    String[] commitTypeArray;

    private ClaimCommitContract.Presenter mPresenter;
    /**
     * The fragment's own argument bundle, read for the order and user ids and given a "position"
     * entry before it is handed to the photo screen.
     */
    private Bundle mArguments;

    /**
     * Stays null until either setClaimDetail or the opinion menu sets it, and getSurveyOpinion
     * returns it as is.
     */
    private Integer mSurveyOpinion;//险企意见
    /**
     * Set by EventBus code 0, and nothing in this class ever resets it.
     */
    private boolean surveyCommitSuccess;
    /**
     * Set by EventBus code 1, and nothing in this class resets it either.
     */
    private boolean fileInfoCommitSuccess;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy rather than following the view, so events
        // posted while the view is gone still set the flags.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.claim_commit_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both state items are cleared each time the view is created, and onResume then marks them
        // completed from the flags.
        imsiSiteSurveyClaimDetail.clearText();
        imsiFileInfoClaimCommit.clearText();
        setActivityTitle(R.string.title_file_commit);
        // The order detail is requested again every time the view is created.
        mPresenter.getClaimOrderDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (surveyCommitSuccess) {
            // The return value is ignored, so the call is made only for its effect on the item.
            imsiSiteSurveyClaimDetail.isCompleted();
        }
        if (fileInfoCommitSuccess) {
            imsiFileInfoClaimCommit.isCompleted();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released together with the view, before the ButterKnife bindings are
        // undone.
        mPresenter.onDestroy();
        unbinder.unbind();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Integer code) {
        // Only codes 0 and 1 do anything, and every other integer event is ignored.
        switch (code) {
            case 0:
                surveyCommitSuccess = true;
                break;
            case 1:
                fileInfoCommitSuccess = true;
                break;
        }
    }

    /**
     * The args are expected to carry the int keys "orderId" and "usedId" that the getters read.
     */
    public static ClaimCommitFragment newInstance(Bundle args) {
        ClaimCommitFragment fragment = new ClaimCommitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        mArguments = getArguments();
        // The new presenter is not stored here, and mPresenter is filled only through
        // setPresenter.
        new ClaimCommitPresenter(this);
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.imiSurveyOpinion_claimDetail, R.id.imsiSiteSurvey_claimDetail, R.id.imsiFileInfo_claimCommit, R.id.btnCommit_claimDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imiSurveyOpinion_claimDetail://险企意见
                DialogUtils.showQMenuDialog(baseContext, "", Arrays.asList(yesOrNoArray), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String content, int position) {
                        // For example, choosing the first entry stores 1 and shows that entry's
                        // text, while choosing the second stores 0.
                        mSurveyOpinion = position == 0 ? 1 : 0;
                        imiSurveyOpinionClaimDetail.setContent(yesOrNoArray[position]);
                    }

                    @Override
                    public void onFailed(String content, int position) {
                    }
                });

                break;
            case R.id.imsiSiteSurvey_claimDetail://现场勘查
                DialogUtils.showQMenuDialog(baseContext, "", Arrays.asList(takeTypeArray), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String content, int position) {
                        // Only the first take-type option opens the photo screen, and every other
                        // option shows an in-development toast.
                        if (position == 0) {
                            // The shared argument bundle is changed in place before being handed
                            // to the photo fragment.
                            mArguments.putInt("position", 0);
                            FragmentUtils.replace(ClaimCommitFragment.this, ClaimPhotoFragment.newInstance(mArguments), true
                                    , R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                        } else {
                            ToastUtils.showShort(R.string.desc_is_developing);
                        }
                    }

                    @Override
                    public void onFailed(String content, int position) {

                    }
                });
                break;
            case R.id.imsiFileInfo_claimCommit://资料提交
                mArguments.putInt("position", 1);
                FragmentUtils.replace(this, ClaimPhotoFragment.newInstance(mArguments), true
                        , R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.btnCommit_claimDetail://提交
                // Commit is offered only after both completion events have arrived, and otherwise
                // a fixed toast names the two required steps.
                if (surveyCommitSuccess && fileInfoCommitSuccess) {
                    DialogUtils.showQMenuDialog(baseContext, "", Arrays.asList(commitTypeArray), new CommonDialogListener() {
                        @Override
                        public void onSuccess(String content, int position) {
                            // The menu position is passed on directly as the commit type.
                            mPresenter.commitOrder(position);
                        }

                        @Override
                        public void onFailed(String content, int position) {
                        }
                    });
                } else {
                    ToastUtils.showShort("现场勘查与卷宗提交必填");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getOrderId() {
        // Bundle.getInt returns 0 when the key is absent.
        return mArguments.getInt("orderId");
    }

    @Override
    public int getUserId() {
        // This reads the key "usedId", and an absent key yields 0.
        return mArguments.getInt("usedId");
    }

    @Override
    public void setClaimDetail(ClaimDetailBean.LipeiBean detailBean) {
        //订单
        tvTitleClaimDetail.setText(detailBean.getYhmc());
        tvUserNameClaimDetail.setText(detailBean.getYhmc());
        tvUserNumClaimDetail.setText(detailBean.getYhbh());
        tvPrincipalClaimDetail.setText(detailBean.getLxr());
        tvPrincipalPhoneClaimDetail.setText(detailBean.getLxdh());
        tvAddressClaimDetail.setText(detailBean.getYhdz());
        tvRemarksClaimDetail.setText(detailBean.getNote());
        //现场勘查信息
        if (detailBean.getCustomerssje() != 0) {
            imiCustomerDamageAmount.setContent(String.valueOf(detailBean.getCustomerssje()));

        }
        if (detailBean.getSsje() != 0) {
            imiDamageAmountClaimDetail.setContent(String.valueOf(detailBean.getSsje()));
        }
        if (detailBean.getLpje() != 0) {
            imiPaymentAmountClaimDetail.setContent(String.valueOf(detailBean.getLpje()));
        }
        imiSurveyResultClaimDetail.setContent(detailBean.getSsqkms());
        // A value of 0 shows 否 and any other value shows 是, and the raw value is stored so the
        // form submits it unless the menu changes it.
        imiSurveyOpinionClaimDetail.setContent(detailBean.getLpyyj() == 0 ? "否" : "是");
        mSurveyOpinion = detailBean.getLpyyj();
    }

    @Override
    public Integer getSurveyOpinion() {
        return mSurveyOpinion;
    }

    @Override
    public Double getCustomerDamageAmount() {
        String s = imiCustomerDamageAmount.getContent();
        // Empty text gives null, and any other text goes to Double.valueOf, which throws
        // NumberFormatException on non-numeric input.
        return StringUtils.isEmpty(s) ? null : Double.valueOf(s);
    }

    @Override
    public Double getDamageAmount() {
        String s = imiDamageAmountClaimDetail.getContent();
        return StringUtils.isEmpty(s) ? null : Double.valueOf(s);
    }

    @Override
    public Double getPaymentAmount() {
        String s = imiPaymentAmountClaimDetail.getContent();
        return StringUtils.isEmpty(s) ? null : Double.valueOf(s);
    }

    @Override
    public String getSurveyResult() {
        // The text is returned as entered, which may be empty.
        return imiSurveyResultClaimDetail.getContent();
    }

    @Override
    public void commitSuccess() {
        // This pops the host activity's support fragment manager, returning from this screen after
        // the commit.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setPresenter(ClaimCommitContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer are disposed when the fragment pauses, for
        // example when a photo screen replaces it.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showLoadingDialog() {
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }
}
