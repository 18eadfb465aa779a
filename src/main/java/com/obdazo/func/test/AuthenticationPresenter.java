/*
 * Runs the two network steps of phone verification. getVerfiCode sends the user id and phone and,
 * on state "200", hands the returned token to the view. checkVerfiCode sends that token with the
 * user id and entered code and, on "200", lets the view move on. Other states toast the server's
 * desc, and a request failure toasts a generic network message. Each request is bound to the
 * lifecycle transformer obtained once in the constructor.
 */
package com.obdazo.func.test;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.test.OneKeyTestService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AuthenticationPresenter implements AuthenticationContract.Presenter {
    private OneKeyTestService mService;
    private AuthenticationContract.View mView;
    private final LifecycleTransformer mLifecycle;

    public AuthenticationPresenter(AuthenticationContract.View view) {
        mView = view;
        // Registers with the view before its lifecycle transformer is requested. initService then
        // fetches the service that both requests use.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        mService = null;
        // Both request methods dereference mService and mView, so neither may run after this.
        mView = null;
    }

    @Override
    public void getVerfiCode() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        String phone = mView.getPhone();

        // The request runs on the io scheduler, and its result arrives on the main thread, where
        // the dialog and toasts are touched.
        mService.getVerfiCode(userId, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only "200" is success. In that case no toast is shown, and the token
                        // replaces whatever the view held.
                        if (StringUtils.equals(usualBean.getState(), "200")){
                            mView.getVerfiCodeSuccess(usualBean.getToken());
                        } else {
                            ToastUtils.showShort(usualBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void checkVerfiCode() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        String token = mView.getToken();
        String verfiCode = mView.getVerfiCode();

        // The token is whatever the view stored from the last successful code request, or null if
        // none succeeded.
        mService.checkCode(token, userId, verfiCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(usualBean.getState(), "200")){
                            mView.checkVerfiCodeSuccess();
                        } else {
                            ToastUtils.showShort(usualBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    private void initService() {
        mService = NetWorkApi.getOneKeyTestService();
    }
}
