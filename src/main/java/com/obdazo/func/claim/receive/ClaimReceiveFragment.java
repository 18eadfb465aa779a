/*
 * Shows one claim order's details and lets the user receive it. initData keeps the argument bundle
 * and creates the presenter, which registers itself through setPresenter. onResume asks the
 * presenter to load the detail into the text views, and the receive button asks it to receive the
 * order. A successful receive pops this fragment off the activity's back stack.
 */
package com.obdazo.func.claim.receive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.claim.ClaimDetailBean;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class ClaimReceiveFragment extends BaseFragment implements ClaimReceiveContract.View {

    Unbinder unbinder;
    @BindView(R.id.tvTitle_claimReceive)
    TextView tvTitleClaimReceive;
    @BindView(R.id.tvUserName_claimReceive)
    TextView tvUserNameClaimReceive;
    @BindView(R.id.tvUserNum_claimReceive)
    TextView tvUserNumClaimReceive;
    @BindView(R.id.tvPrincipal_claimReceive)
    TextView tvPrincipalClaimReceive;
    @BindView(R.id.tvPrincipalPhone_claimReceive)
    TextView tvPrincipalPhoneClaimReceive;
    @BindView(R.id.tvAddress_claimReceive)
    TextView tvAddressClaimReceive;
    @BindView(R.id.tvRemarks_claimReceive)
    TextView tvRemarksClaimReceive;
    @BindView(R.id.btnReceive_claimReceive)
    Button btnReceiveClaimReceive;
    /**
     * The argument bundle kept from initData. Both ids are read from it on each call rather than
     * stored.
     */
    private Bundle mArguments;
    private ClaimReceiveContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.claim_receive_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActivityTitle(R.string.title_claim_receive);
        // The detail is fetched again on every resume. mPresenter is set only after initData has
        // built the presenter.
        mPresenter.getClaimOrderDetail();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter releases its references before the view bindings are cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static ClaimReceiveFragment newInstance(Bundle args) {
        ClaimReceiveFragment fragment = new ClaimReceiveFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mArguments = getArguments();
        new ClaimReceivePresenter(this);
    }


    @OnClick(R.id.btnReceive_claimReceive)
    public void onViewClicked() {
        mPresenter.receiveOrder();
    }

    @Override
    public Integer getUserId() {
        // Bundle.getInt returns 0 for a missing key, so a missing id reaches the service as 0,
        // never as null.
        return mArguments.getInt("usedId");
    }

    @Override
    public Integer getOrderId() {
        return mArguments.getInt("orderId");
    }

    @Override
    public void setClaimDetail(ClaimDetailBean.LipeiBean lipeiBean) {
        // The same name value fills both the title and the user name field.
        tvTitleClaimReceive.setText(lipeiBean.getYhmc());
        tvUserNameClaimReceive.setText(lipeiBean.getYhmc());
        tvUserNumClaimReceive.setText(lipeiBean.getYhbh());
        tvPrincipalClaimReceive.setText(lipeiBean.getLxr());
        tvPrincipalPhoneClaimReceive.setText(lipeiBean.getLxdh());
        tvAddressClaimReceive.setText(lipeiBean.getYhdz());
        tvRemarksClaimReceive.setText(lipeiBean.getNote());
    }

    @Override
    public void receiveSuccess() {
        // Pops the top entry of the activity's fragment manager, which returns to the screen
        // beneath this one.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setPresenter(ClaimReceiveContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer stop delivering once the fragment pauses.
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
