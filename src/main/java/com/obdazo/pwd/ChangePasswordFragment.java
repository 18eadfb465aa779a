/*
 * Shows the password-change form and acts as the view for ChangePasswordPresenter. onCreateView
 * binds the three fields and the button, and initData opens the "userInfo" preferences and builds
 * the presenter, which registers itself through setPresenter. A button click hands control to the
 * presenter, which pulls values back through the getters. Each password getter returns an MD5 hash
 * of a fixed prefix plus the trimmed field text. On success the new hash is saved and the host
 * activity closes. onDestroyView releases the presenter and then the bindings.
 */
package com.obdazo.pwd;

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

import com.blankj.utilcode.util.SPUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.utils.MD5Encode;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class ChangePasswordFragment extends BaseFragment implements ChangePasswordContract.View {


    @BindView(R.id.etOldPwd_changePwd)
    EditText etOldPwdChangePwd;
    @BindView(R.id.etNewPwd_changePwd)
    EditText etNewPwdChangePwd;
    @BindView(R.id.etConfirmPwd_changePwd)
    EditText etConfirmPwdChangePwd;
    @BindView(R.id.btn_changePwd)
    Button btnChangePwd;
    Unbinder unbinder;
    private SPUtils mUserInfo;

    private ChangePasswordContract.Presenter mPresenter;

    /**
     * The args may be null, as ChangePasswordActivity passes them.
     */
    public static ChangePasswordFragment newInstance(Bundle args) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        mUserInfo = SPUtils.getInstance("userInfo");
        // No assignment is needed here because the presenter constructor calls setPresenter on
        // this fragment.
        new ChangePasswordPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_pwd_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_change_password);
    }

    @Override
    public String getPhoneNum() {
        // The account comes from stored preferences, not from the form.
        return mUserInfo.getString("spUserAccount");
    }

    @Override
    public String getOldPwd() {
        // Trimming means " abc " and "abc" produce the same hash; the new-password and confirm
        // getters work the same way.
        return MD5Encode.encode("PASSWORD_SALT_PLACEHOLDER" + etOldPwdChangePwd.getText().toString().trim());
    }

    @Override
    public String getNewPwd() {
        return MD5Encode.encode("PASSWORD_SALT_PLACEHOLDER" + etNewPwdChangePwd.getText().toString().trim());
    }

    @Override
    public String getConfirmPwd() {
        return MD5Encode.encode("PASSWORD_SALT_PLACEHOLDER" + etConfirmPwdChangePwd.getText().toString().trim());
    }

    @Override
    public void changeSuccess() {
        // The new-password field is hashed again and stored under "spPassword" before the screen
        // closes.
        mUserInfo.put("spPassword", getNewPwd());
        baseActivity.finish();
    }

    @Override
    public void setPresenter(ChangePasswordContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests bound here are ended when the fragment pauses, so their callbacks stop arriving
        // after that.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before the view bindings are cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_changePwd)
    public void onViewClicked() {
        mPresenter.changePwd();
    }
}
