/*
 * Sends the final confirmation for an install order. The order id, user id and order type come
 * from the view, the request runs on an IO thread, and the result is handled on the main thread.
 * The constructor registers this presenter with the view and takes the view's fragment lifecycle
 * transformer, so the view must be able to supply that transformer while this object is being
 * built. onDestroy clears the view and the service, so confirmCommit is only usable before that.
 */
package com.obdazo.func.install.apply.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.func.install.apply.contract.InstallApplicationContract;
import com.obdazo.utils.MLogUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class InstallApplicationPresenter implements InstallApplicationContract.Presenter {

    private Context mContext;
    private InstallApplicationContract.View mView;
    /**
     * Raw RxLifecycle transformer from the view; composing it into a request binds the request to
     * the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    private InstallService mInstallService;

    public InstallApplicationPresenter(Context context, InstallApplicationContract.View view) {
        this.mContext = context;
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
    public void confirmCommit() {
        // A null order id means the base information step has not produced an order yet. In that
        // case the user is prompted to fill it in and no request is sent.
        Integer orderId = mView.getOrderId();
        if (orderId != null) {
            mView.showLoadingDialog();
            // The user id and order type are not checked and are passed to the service as returned
            // by the view, null included.
            Integer userId = mView.getUserId();
            Integer orderType = mView.getOrderType();

            mInstallService.confirmCommit(orderId, userId, orderType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mLifecycle)
                    .subscribe(new Consumer<UsualBean>() {
                        @Override
                        public void accept(UsualBean bean) throws Exception {
                            mView.hideLoadingDialog();
                            // Only the state string "200" counts as success. Any other state shows
                            // the server's description and leaves the view on the current step.
                            if (StringUtils.equals(bean.getState(), "200")) {
                                ToastUtils.showShort("提交成功");
                                mView.commitSuccess();
                            } else {
                                ToastUtils.showShort(bean.getDesc());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Network or parse failures hide the dialog, log the throwable through
                            // the context, and show the generic network error string.
                            mView.hideLoadingDialog();
                            MLogUtils.logInfo(mContext, "" + throwable);
                            ToastUtils.showShort(mContext.getString(R.string.desc_network_error));
                        }
                    });
        } else {
            ToastUtils.showShort("请先填写基本信息");
        }
    }

    private void initService() {
        mInstallService = NetWorkApi.getInstallService();
    }
}
