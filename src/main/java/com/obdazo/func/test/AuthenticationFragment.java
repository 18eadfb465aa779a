/*
 * Lets the user enter a phone number, request a verification code and submit it, then opens the
 * customer selection screen. Button clicks validate input locally before calling the presenter.
 * The presenter reads values back through the getters here and reports through getVerfiCodeSuccess
 * and checkVerfiCodeSuccess. The token from the first step is held in this fragment and returned
 * for the check. A count-down on the get-code button starts only after a code request succeeds.
 */
package com.obdazo.func.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.utils.UsualCountTimer;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class AuthenticationFragment extends BaseFragment implements AuthenticationContract.View{
    Unbinder unbinder;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etVerfiCode)
    EditText etVerfiCode;
    @BindView(R.id.btnGetVerfiCode)
    Button btnGetVerfiCode;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    /**
     * Assigned by the presenter's constructor through setPresenter.
     */
    private AuthenticationContract.Presenter mPresenter;
    private UsualCountTimer mUsualCountTimer;
    /**
     * Null until a code request succeeds. If the user submits before requesting a code, a null
     * token is sent.
     */
    private String mToken;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.one_key_test_authentication_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_one_key_test);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer and presenter are created in initData, so that method must have run before the
        // view is destroyed.
        mUsualCountTimer.cancel();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static AuthenticationFragment newInstance(Bundle bundle){
        AuthenticationFragment fragment = new AuthenticationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // 1000 * 60 gives a 60000 ms run in 1000 ms steps, which is about 60 ticks on the get-code
        // button.
        mUsualCountTimer = new UsualCountTimer(btnGetVerfiCode, 1000 * 60, 1000);
        // The presenter links itself through setPresenter, so the new instance needs no assignment
        // here.
        new AuthenticationPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btnCommit, R.id.btnGetVerfiCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCommit:
                // Commit checks only that the trimmed code is non-empty. Whether the code is
                // correct is left to the server check.
                if (!StringUtils.isEmpty(getVerfiCode())){
                    mPresenter.checkVerfiCode();
                } else {
                    ToastUtils.showShort(R.string.desc_please_input_correct_code);
                }
                break;
            case R.id.btnGetVerfiCode:
                // The phone is checked first for emptiness, then against an exact mobile-number
                // pattern. Only a number that passes both triggers a code request.
                String phone = getPhone();
                if (StringUtils.isEmpty(phone)){
                    ToastUtils.showShort("请输入手机号");
                } else if (!RegexUtils.isMobileExact(phone)){
                    ToastUtils.showShort(R.string.desc_please_input_correct_phone_num);
                } else {
                    mPresenter.getVerfiCode();
                }

                break;
        }
    }

    @Override
    public Integer getUserId() {
        // Reads the "usedId" argument taken from the activity's intent extras. Bundle.getInt
        // returns 0 when the key is absent.
        return getArguments().getInt("usedId");
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getVerfiCode() {
        return etVerfiCode.getText().toString().trim();
    }

    @Override
    public String getToken() {
        return mToken;
    }

    @Override
    public void getVerfiCodeSuccess(String token) {
        mToken = token;
        // This is the only place the count-down starts, so a failed request leaves the button
        // untouched.
        mUsualCountTimer.start();
    }

    @Override
    public void checkVerfiCodeSuccess() {
        // Forwards the same "usedId" key and the entered phone as "phoneNum", then finishes the
        // host activity so Back does not return here.
        Intent intent = new Intent(baseContext ,SelectCustomerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("usedId",getUserId());
        bundle.putString("phoneNum",getPhone());
        intent.putExtras(bundle);
        baseActivity.startActivity(intent);
        baseActivity.finish();
    }

    @Override
    public void setPresenter(AuthenticationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests started here are disposed when the view is destroyed, so their result or error
        // callbacks never run after that. This also means the loading dialog is not hidden by them.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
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
