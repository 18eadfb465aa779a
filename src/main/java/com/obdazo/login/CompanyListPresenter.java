/*
 * Fetches the signed-in user's profile for the company-picker screen. getUserInfo sends the view's
 * account name through MainService on an io thread, then returns to the main thread. A "200" state
 * is reported to the view as success with the user record; any other state toasts the server's
 * description. The view is registered in the constructor and dropped in onDestroy.
 */
package com.obdazo.login;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.main.MainService;
import com.obdazo.data.remote.main.UserInfoBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CompanyListPresenter implements CompanyListContract.Presenter {

    private final LifecycleTransformer mLifecycle;
    private CompanyListContract.View mView;

    public CompanyListPresenter(CompanyListContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // Captured once; the transformer ends the request at the view's chosen event, which for
        // CompanyListFragment is pause.
        mLifecycle = mView.getFragmentLifecycle();
    }

    @Override
    public void onStart() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void getUserInfo() {
        MainService service = NetWorkApi.getMainService();
        // Success, a non-200 state and a network error all hide this dialog below.
        mView.showLoadingDialog();
        service.getUserInfo(mView.getUserAccount())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UserInfoBean>() {
                    @Override
                    public void accept(UserInfoBean userInfoBean) throws Exception {
                        mView.hideLoadingDialog();
                        String state = userInfoBean.getState();
                        // Any state other than exactly "200", including null, counts as a failure.
                        if (StringUtils.equals(state, "200")) {
                            UserInfoBean.UserBean userBean = userInfoBean.getUser();
                            mView.getUserInfoSuccess(userBean);
                        } else {
                            ToastUtils.showShort(userInfoBean.getDesc());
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
    public void onDestroy() {
        mView = null;
    }

}
