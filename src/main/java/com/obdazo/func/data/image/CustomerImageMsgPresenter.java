/*
 * Loads a customer's image URL for the image view and hands it back on the main thread. The
 * constructor registers itself with the view, captures the view's lifecycle transformer and
 * obtains the network service, so getImage can run as soon as it returns. onDestroy drops the view
 * and service references that getImage needs, so getImage must not be called after it.
 */
package com.obdazo.func.data.image;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.data.CustomerDataInquireService;
import com.obdazo.data.remote.data.CustomerImageBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CustomerImageMsgPresenter implements CustomerImageMsgContract.Presenter {
    private CustomerImageMsgContract.View mView;
    /**
     * Captured once at construction; every request composes it so the request ends with the view's
     * lifecycle.
     */
    private final LifecycleTransformer mLifecycle;
    private CustomerDataInquireService mService;

    public CustomerImageMsgPresenter(CustomerImageMsgContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        mLifecycle = this.mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getImage() {
        mView.showLoadingDialog();
        Integer customerId = mView.getCustomerId();
        // The request runs on the io scheduler and its result is observed on the main thread,
        // which the view callbacks need; the lifecycle transformer is applied after observeOn.
        mService.getDefenseAreaImage(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<CustomerImageBean>() {
                    @Override
                    public void accept(CustomerImageBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // StringUtils.equals is null-safe, so a null state counts as failure; on
                        // any state other than "200" the dialog is hidden and nothing is added.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            // Only the fqtz field is passed on as the image URL.
                            String fqtz = bean.getFqtz();
                            mView.setImageUrl(fqtz);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request hides the dialog, shows the generic
                        // network-error toast and logs the throwable.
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
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getCustomerDataInquireService();
    }
}
