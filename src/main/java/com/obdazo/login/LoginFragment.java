/*
 * Drives the login screen: it restores the saved account, stored password hash and auto-login flag
 * from the "userInfo" preferences, hands the entered credentials to a LoginPresenter, and reacts
 * to its callbacks. initData fills the text fields and then builds the presenter, which registers
 * itself through setPresenter before any login call is made. On success the credentials are saved.
 * An account with several companies then goes to CompanyListFragment, while a single-company
 * account gets its profile fetched, stored and bound to the push alias before MainActivity starts
 * and this screen closes.
 */
package com.obdazo.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.MAppLike;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.login.LoginBean;
import com.obdazo.data.remote.main.UserInfoBean;
import com.obdazo.main.main.MainActivity;
import com.obdazo.push.TagAliasOperatorHelper;
import com.obdazo.utils.MD5Encode;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class LoginFragment extends BaseFragment implements LoginContract.View {
    @BindView(R.id.etUserAccout_login)
    EditText etUserAccoutLogin;
    @BindView(R.id.etPasswoad_login)
    EditText etPasswoadLogin;
    @BindView(R.id.btn_login)
    Button btnLogin;
    Unbinder unbinder;
    /**
     * Assigned only through setPresenter, which the LoginPresenter constructor calls; it stays
     * null until initData runs.
     */
    private LoginContract.Presenter mPresenter; // 控制层
    private SharedPreferences mSharedPreferences; // 存储用户信息
    private String mUserAccount; // 用户账号
    /**
     * Holds the stored value, which is already the salted MD5 hash rather than the typed text.
     */
    private String mPassword; // 用户密码
    private boolean mAutoLogin; // 自动登录

    public LoginFragment() {
    }

    public static LoginFragment newInstance(Bundle args) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListener() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_fragment, container, false);
        // Kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        QMUITopBarLayout topBar = getTopBar();
        topBar.removeAllLeftViews();
        topBar.setBackgroundColor(getResources().getColor(R.color.blue));
    }

    @Override
    protected void initData() {
        // This is the same file that loginSuccess and getUserInfoSuccess write, so a previous
        // successful login supplies these values. On first run the defaults give empty strings and
        // false.
        mSharedPreferences = baseActivity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        mAutoLogin = mSharedPreferences.getBoolean("spAutoLogin", false);
        mUserAccount = mSharedPreferences.getString("spUserAccount", "");
        mPassword = mSharedPreferences.getString("spPassword", "");

        etUserAccoutLogin.setText(mUserAccount);
        // The password field receives the stored hash, and getPassword recognises it by comparing
        // with mPassword so that it is not hashed a second time.
        etPasswoadLogin.setText(mPassword);

        new LoginPresenter(this);

        // 自动登录
        if (mAutoLogin) {
            // Auto-login needs both stored values. If either is empty the user is asked to fill
            // them in and no request is sent.
            if (!StringUtils.isEmpty(mUserAccount) && !StringUtils.isEmpty(mPassword)) {
                mPresenter.login();
            } else {
                ToastUtils.showShort(R.string.desc_user_account_pwd_must_filled);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's view and service references before the view bindings are
        // cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        mPresenter.login();
    }

    @Override
    public String getUserAccount() {
        return etUserAccoutLogin.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        // If the field still holds exactly the stored hash, that hash is returned unchanged. Any
        // other text, including an edited hash, is trimmed, prefixed with the fixed salt and
        // MD5-hashed. For example, an untouched field returns the stored hash, and a newly typed
        // "abc" returns MD5(salt + "abc"). An empty stored value always takes the hashing branch.
        if (!StringUtils.isEmpty(mPassword) && StringUtils.equals(mPassword, etPasswoadLogin.getText().toString().trim())) {
            return mPassword; // 此时mPassword是MD5加密后的密码
        } else {
            // 密码前加盐后再进行MD5加密
            return MD5Encode.encode("PASSWORD_SALT_PLACEHOLDER" + etPasswoadLogin.getText().toString().trim());
        }
    }

    @Override
    public void loginSuccess(List<LoginBean.CompanyBean> companyList) { // 登录成功
        // Account, hash and auto-login flag are saved first so the next launch can log in
        // automatically. getPassword yields a hash here, so the typed text itself is not written.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("spUserAccount", getUserAccount());
        editor.putString("spPassword", getPassword());
        editor.putBoolean("spAutoLogin", true);
        editor.apply();
        // 1.单公司用户不需要选公司，直接保存公司地址
        // 2.多公司用户需要进入选公司界面
        if (companyList.size() > 1) { // 多公司用户
            Bundle bundle = new Bundle();
            bundle.putString("userName", getUserAccount());
            // The cast is there because putParcelableArrayList takes an ArrayList, so the list
            // must be one at runtime.
            bundle.putParcelableArrayList("special", (ArrayList) companyList);
            // Replaces this fragment with the company picker, adds the transaction to the back
            // stack, and supplies enter, exit and pop animations.
            FragmentUtils.replace(LoginFragment.this, CompanyListFragment.newInstance(bundle),
                    true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        } else { // 单公司用户
            // Reuses the editor that was already applied above. commit writes the company address
            // synchronously, and user info is requested only if that write reports success.
            editor.putString("spCompanyUrl", companyList.get(0).getApp());
            if (editor.commit()) {
                mPresenter.getUserInfo();
            }
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean.UserBean userBean) { // 获取用户信息成功
        // The profile goes into the same "userInfo" file that FunctionFragment reads through
        // SPUtils, including deptState, where FunctionFragment treats -1 as no department chosen.
        SharedPreferences.Editor e = mSharedPreferences.edit();
        e.putInt("userId", userBean.getUserId());
        e.putInt("spCompanyId", userBean.getCompanyId());
        e.putString("spCompanyName", userBean.getCompanyName());
        e.putInt("signId", userBean.getSignId());
        e.putInt("deptState", userBean.getDeptIds()); // 判断是否选择了部门
        e.putString("userName", userBean.getUserName());
        e.putString("businessUnit", userBean.getDeptName());
        if (e.commit()) {
            // 将极光推送的别名设置为用户id
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            // TagAliasOperatorHelper interprets the action code and the alias flag; the sequence
            // comes from its static counter.
            tagAliasBean.action = 2;
            tagAliasBean.alias = String.valueOf(userBean.getUserId());
            tagAliasBean.isAliasAction = true;
            TagAliasOperatorHelper.getInstance().handleAction(MAppLike.sContext, TagAliasOperatorHelper.sequence, tagAliasBean);
            // 所有状态都保存完成再进行跳转
            Intent intent = new Intent(baseContext, MainActivity.class);
            intent.putExtra("userType", userBean.getType());
            ActivityUtils.startActivity(intent, R.anim.slide_in_right, R.anim.slide_out_left);
            // Finishing the hosting activity takes the login page off the task, so pressing back
            // in MainActivity does not return here.
            baseActivity.finish(); // 结束登录页
        }
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer are disposed when the fragment pauses, so
        // responses that arrive after leaving the screen are dropped.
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
