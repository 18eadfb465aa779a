/*
 * Runs the login and user-info network calls for a LoginContract.View. The constructor registers
 * itself with the view and takes the view's lifecycle transformer. Each request subscribes on an
 * IO thread, delivers on the main thread and is cut off by that transformer. A response whose
 * state is "200" goes back to the view, any other state shows the server's desc text, and an error
 * shows a network-error toast. onDestroy nulls the view and service, so login and getUserInfo must
 * not be called after it.
 */
package com.obdazo.login;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.login.LoginBean;
import com.obdazo.data.remote.login.LoginService;
import com.obdazo.data.remote.main.UserInfoBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LoginPresenter implements LoginContract.Presenter {
    /**
     * Captured once at construction and shared by every subscription, so pausing the fragment
     * disposes all requests in flight.
     */
    private final LifecycleTransformer mLifecycle;
    private LoginContract.View mView;
    private LoginService mLoginService; // 登录接口类

    public LoginPresenter(LoginContract.View view) {
        this.mView = view;
        // Registering before the lifecycle is read means the view's mPresenter is set once the
        // constructor returns.
        view.setPresenter(this);
        mLifecycle = this.mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void login() {
        String userAccount = mView.getUserAccount();
        // The view's getPassword already returns a salted MD5 hash, so the service receives the
        // hash.
        String password = mView.getPassword();
        // 判断账号或密码是否满足基本要求
        if (StringUtils.isEmpty(userAccount) || StringUtils.isEmpty(password)) {
            ToastUtils.showShort(R.string.desc_user_account_pwd_must_filled);
        } else {
            mView.showLoadingDialog();
            mLoginService.login(userAccount, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mLifecycle)
                    .subscribe(new Consumer<LoginBean>() {
                        @Override
                        public void accept(LoginBean bean) throws Exception {
                            mView.hideLoadingDialog();
                            if (StringUtils.equals(bean.getState(), "200")) { // 登录成功
                                List<LoginBean.CompanyBean> companyList = bean.getCompany();
                                if (companyList != null && !companyList.isEmpty()) { // 该账号有可用公司
                                    mView.loginSuccess(companyList);
                                } else {
                                    ToastUtils.showShort(R.string.desc_no_company);
                                }
                            } else {
                                ToastUtils.showShort(bean.getDesc());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.hideLoadingDialog();
                            ToastUtils.showShort(R.string.desc_network_error);
                            LogUtils.e(throwable);
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            // The null check guards against onDestroy having cleared mView before
                            // completion arrives.
                            if (mView != null) {
                                mView.hideLoadingDialog();
                            }
                        }
                    });
        }
    }

    @Override
    public void getUserInfo() {
        // The profile is looked up by the account currently in the view's field. This subscription
        // has no completion handler.
        NetWorkApi.getMainService().getUserInfo(mView.getUserAccount())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UserInfoBean>() {
                    @Override
                    public void accept(UserInfoBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            UserInfoBean.UserBean userBean = bean.getUser();
                            mView.getUserInfoSuccess(userBean);
                        } else {
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // After this the presenter holds no reference to the fragment, so a destroyed view is not
        // retained.
        mView = null;
        mLoginService = null;
    }

    private void initService() {
        mLoginService = NetWorkApi.getLoginService();
    }
}
