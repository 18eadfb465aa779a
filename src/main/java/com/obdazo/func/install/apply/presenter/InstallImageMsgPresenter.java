/*
 * Deletes an uploaded install image through InstallService. The order id and user id are taken
 * from the view when the call is made, the request runs on an IO thread, and the server's reply is
 * shown on the main thread. The constructor registers with the view and takes its lifecycle
 * transformer. onDestroy clears the view and service, so deleteImage is only valid before it.
 */
package com.obdazo.func.install.apply.presenter;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.func.install.apply.contract.InstallImageMsgContract;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class InstallImageMsgPresenter implements InstallImageMsgContract.Presenter {

    private InstallImageMsgContract.View mView;
    private final LifecycleTransformer mLifecycle;

    private InstallService mInstallService;

    public InstallImageMsgPresenter(InstallImageMsgContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
        mLifecycle = this.mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        mInstallService = null;
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteImage(String url) {
        // Both ids are unboxed to int here and sent alongside the image url to identify the image
        // on the server.
        int orderId = mView.getOrderId();
        int userId = mView.getUserId();

        mInstallService.deleteImage(url, orderId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        // The server description is shown for every reply, success or not, and no
                        // view state changes. The caller has to update its own image list.
                        ToastUtils.showShort(bean.getDesc());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No loading dialog is used on this path, so a failure only shows the
                        // generic network error toast and logs the throwable.
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }

    private void initService() {
        mInstallService = NetWorkApi.getInstallService();
    }
}
