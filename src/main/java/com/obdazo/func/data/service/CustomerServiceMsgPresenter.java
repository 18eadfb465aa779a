/*
 * Fetches a customer's service details and hands them to the service view on the main thread. The
 * constructor registers itself with the view, captures its lifecycle transformer and gets the
 * network service. getServiceMsg then reads the id from the view and reports success, a
 * server-side failure message or a network error. onDestroy clears the view and service references
 * that getServiceMsg needs.
 */
package com.obdazo.func.data.service;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.data.CustomerDataInquireService;
import com.obdazo.data.remote.data.CustomerServiceMsgBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CustomerServiceMsgPresenter implements CustomerServiceMsgContract.Presenter {
    private CustomerServiceMsgContract.View mView;
    /**
     * Taken from the view once; composing it ties each request to the view's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;
    private CustomerDataInquireService mService;
    public CustomerServiceMsgPresenter(CustomerServiceMsgContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        mLifecycle = this.mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getCustomerDataInquireService();
    }

    @Override
    public void onStart() {


    }

    @Override
    public void getServiceMsg() {
        mView.showLoadingDialog();
        // Unboxing the view's Integer means a null id throws NullPointerException here, before any
        // request is made and with the loading dialog already showing.
        int intValue = mView.getCustomerId();
        // The call runs on the io scheduler and results are observed on the main thread; because
        // the lifecycle transformer comes after observeOn, results reach the view only while the
        // binding lasts.
        mService.getServiceMsg(intValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<CustomerServiceMsgBean>() {
                    @Override
                    public void accept(CustomerServiceMsgBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // On state "200" only the fwxx part of the response reaches the view; any
                        // other state, including null, shows the server's desc text as a toast.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            mView.setOrderDetail(bean.getFwxx());
                        } else {
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every request error hides the dialog, logs the throwable and shows the
                        // generic network-error toast.
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onDestroy() {
        mService = null;
        mView = null;
    }
}
