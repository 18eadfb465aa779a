/*
 * Shows one claim's detail as a set of labelled text fields. Views are bound in onCreateView, and
 * initData reads the argument Bundle and creates the presenter. Every onResume sets the activity
 * title and asks the presenter for the detail, and setClaimDetail fills the fields from a detail
 * record. onDestroyView tells the presenter to stop and then clears the bindings.
 */
package com.obdazo.func.claim.msg.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.claim.ClaimDetailBean;
import com.obdazo.func.claim.msg.contract.ClaimBaseMsgContract;
import com.obdazo.func.claim.msg.presenter.ClaimBaseMsgPresenter;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class ClaimBaseMsgFragment extends BaseFragment implements ClaimBaseMsgContract.View {

    private Bundle mArguments;

    @BindView(R.id.tvTitle_claimDetail)
    TextView tvTitleClaimDetail;//基本信息
    @BindView(R.id.tvUserName_claimDetail)
    TextView tvUserNameClaimDetail;//用户名称
    @BindView(R.id.tvUserNum_claimDetail)
    TextView tvUserNumClaimDetail;//用户编号
    @BindView(R.id.tvPrincipal_claimDetail)
    TextView tvPrincipalClaimDetail;//负责人
    @BindView(R.id.tvPrincipalPhone_claimDetail)
    TextView tvPrincipalPhoneClaimDetail;//负责人电话
    @BindView(R.id.tvAddress_claimDetail)
    TextView tvAddressClaimDetail;//地址
    @BindView(R.id.tvRemarks_claimDetail)
    TextView tvRemarksClaimDetail;//备注
    @BindView(R.id.tvCustomerDamageAmount)
    TextView tvCustomerDamageAmount;//客户上报损害金额
    @BindView(R.id.tvDamageAmount_claimDetail)
    TextView tvDamageAmountClaimDetail;//受损金额
    @BindView(R.id.tvPaymentAmount_claimDetail)
    TextView tvPaymentAmountClaimDetail;//理赔金额
    @BindView(R.id.tvClaimOrNot)
    TextView tvClaimOrNot;//是否理赔
    @BindView(R.id.tvDamagePart)
    TextView tvDamagePart;//受损部分
    @BindView(R.id.tvClaimAmount_claimDetail)
    TextView tvClaimAmountClaimDetail;//理赔额度

    Unbinder unbinder;

    /**
     * Assigned only in setPresenter; onResume and onDestroyView dereference it, so setPresenter
     * must have run before the first resume.
     */
    private ClaimBaseMsgContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.claim_base_msg_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        setActivityTitle(R.string.title_base_msg);
        mPresenter.getClaimOrderDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs before unbind; after unbind every bound TextView is null, and a later
        // setClaimDetail call would throw a NullPointerException.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static ClaimBaseMsgFragment newInstance(Bundle bundle) {
        ClaimBaseMsgFragment fragment = new ClaimBaseMsgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        mArguments = getArguments();
        // The new presenter is not kept here; mPresenter is filled only when setPresenter is
        // called.
        new ClaimBaseMsgPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public Integer getUserId() {
        // Reads the key "usedId" as written; Bundle.getInt yields 0 when the key is absent, so a
        // missing ID arrives as 0 rather than null.
        return mArguments.getInt("usedId");
    }

    @Override
    public Integer getOrderId() {
        // A missing order ID also arrives as 0, whereas ClaimPhotoFragment maps a missing key to
        // null.
        return mArguments.getInt("orderId");
    }

    @Override
    public void setClaimDetail(ClaimDetailBean.LipeiBean data) {

        // The title field and the user-name field both show the same value.
        tvTitleClaimDetail.setText(data.getYhmc());
        tvUserNameClaimDetail.setText(data.getYhmc());
        tvUserNumClaimDetail.setText(data.getYhbh());
        tvPrincipalClaimDetail.setText(data.getLxr());
        tvPrincipalPhoneClaimDetail.setText(data.getLxdh());
        tvAddressClaimDetail.setText(data.getYhdz());
        tvRemarksClaimDetail.setText(data.getNote());
        // Each amount goes through String.valueOf and gets a currency suffix, so a value of 1200
        // shows as "1200 元". The limit on the last line gets no suffix.
        tvCustomerDamageAmount.setText(String.valueOf(data.getCustomerssje()) + " 元");
        tvDamageAmountClaimDetail.setText(String.valueOf(data.getSsje()) + " 元");
        tvPaymentAmountClaimDetail.setText(String.valueOf(data.getLpje()) + " 元");
        // Exactly zero picks the first label; any other value, including a negative one, picks the
        // second.
        tvClaimOrNot.setText(data.getSflp() == 0 ? "不理赔" : "理赔");
        tvDamagePart.setText(data.getSsqkms());
        tvClaimAmountClaimDetail.setText(String.valueOf(data.getLped()));

    }

    @Override
    public void setPresenter(ClaimBaseMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer end at the next pause, and the next onResume
        // requests the detail again.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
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
