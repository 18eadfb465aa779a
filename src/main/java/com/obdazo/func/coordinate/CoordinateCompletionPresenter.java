/*
 * Looks up a customer by the account typed on the lookup screen and passes the result to the view.
 * The constructor registers with the view and captures the view's lifecycle transformer before any
 * query can run. queryUserMsg checks the account, calls the service on an IO thread, delivers on
 * the main thread and wraps the call in the loading dialog. onDestroy drops the view and service
 * references.
 */
package com.obdazo.func.coordinate;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.coordinate.CoordinateQueryBean;
import com.obdazo.data.remote.coordinate.CoordinateService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * @Desc 坐标补全
 */
public class CoordinateCompletionPresenter implements CoordinateCompletionContract.Presenter {
    //V层
    private CoordinateCompletionContract.View mView;
    //生命周期事件
    private final LifecycleTransformer mLifecycle;
    //补全坐标
    private CoordinateService mCoordinateService;

    public CoordinateCompletionPresenter(CoordinateCompletionContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // Captured once, so every query is cut off by the same fragment pause event.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void queryUserMsg() {
        // A null or empty account sends no request; a toast asks for the account instead.
        String userAccount = mView.getUserAccount();
        //检测用户编号
        if (!StringUtils.isEmpty(userAccount)) {
            mView.showLoadingDialog();
            Integer userId = mView.getUserId();
            // subscribeOn moves the call to IO and observeOn brings the callbacks to the main
            // thread for view work; compose disposes at pause, and doFinally runs after success,
            // error or disposal.
            mCoordinateService.queryMsg(userId, userAccount)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mLifecycle)
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            // The check covers a view already cleared by onDestroy.
                            if (mView != null) {
                                mView.hideLoadingDialog();
                            }
                        }
                    })
                    .subscribe(new Consumer<CoordinateQueryBean>() {
                        @Override
                        public void accept(CoordinateQueryBean coordinateQueryBean) throws Exception {
                            mView.hideLoadingDialog();
                            // Only the state string "200" counts as success, and a success without
                            // a customer only hides the dialog; for example state "500" shows the
                            // server's desc as a toast.
                            if (StringUtils.equals(coordinateQueryBean.getState(), "200")) {
                                CoordinateQueryBean.CustomerBean customerBean = coordinateQueryBean.getCustomer();
                                if (customerBean != null) {
                                    mView.querySuccess(customerBean);
                                }
                            } else {
                                ToastUtils.showShort(coordinateQueryBean.getDesc());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.hideLoadingDialog();
                            // Network and parsing failures are logged and shown as the generic
                            // network error.
                            LogUtils.e(throwable);
                            ToastUtils.showShort(R.string.desc_network_error);
                        }
                    });
        } else {
            ToastUtils.showShort("请输入用户编号");
        }
    }

    @Override
    public void onDestroy() {
        mView = null;
        mCoordinateService = null;
    }

    //初始化补全坐标
    private void initService() {
        mCoordinateService = NetWorkApi.getCoordinateService();
    }
}
