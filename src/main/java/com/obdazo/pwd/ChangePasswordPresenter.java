/*
 * Runs a password change for the form view. changePwd compares the new and confirm hashes, and
 * only if they match does it read the old password and account and call the remote password
 * service. The request runs on an IO thread and its result is delivered on the main thread. It is
 * also cut off at the view's lifecycle event, captured once in the constructor. The loading dialog
 * is shown before the call and hidden in both the result and error paths.
 */
package com.obdazo.pwd;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.pwd.PasswordService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordPresenter implements ChangePasswordContract.Presenter {

    private final LifecycleTransformer mLifecycle;
    private ChangePasswordContract.View mView;
    private PasswordService mPasswordService;

    public ChangePasswordPresenter(ChangePasswordContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // The transformer is taken once here, so every request from this presenter ends on the
        // same view event.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mPasswordService = NetWorkApi.getPasswordService();
    }

    @Override
    public void changePwd() {
        String newPwd = mView.getNewPwd();
        String confirmPwd = mView.getConfirmPwd();
        // Both values are hashes of trimmed text, so equal typed passwords give equal strings.
        if (StringUtils.equals(newPwd, confirmPwd)) {
            mView.showLoadingDialog();
            String oldPwd = mView.getOldPwd();
            String phoneNum = mView.getPhoneNum();
            // Observing on the main thread keeps the dialog, toast and view callbacks on the UI
            // thread.
            mPasswordService.changePassword(phoneNum, oldPwd, newPwd)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mLifecycle)
                    .subscribe(new Consumer<UsualBean>() {
                        @Override
                        public void accept(UsualBean bean) throws Exception {
                            mView.hideLoadingDialog();
                            // Only a state of "200" counts as success; the server's description is
                            // shown whatever the state.
                            if (StringUtils.equals(bean.getState(), "200")) {
                                mView.changeSuccess();
                            }
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.hideLoadingDialog();
                            // A failed request shows a generic network message and logs the cause.
                            ToastUtils.showShort(R.string.desc_network_error);
                            LogUtils.e(throwable);
                        }
                    });
        } else {
            // On a mismatch no request is sent and only a toast is shown.
            ToastUtils.showShort("两次输入密码不一致");
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Dropping the view and service references lets the fragment be collected after its view
        // is destroyed.
        mView = null;
        mPasswordService = null;
    }
}
