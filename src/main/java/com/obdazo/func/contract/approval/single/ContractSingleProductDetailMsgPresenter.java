/*
 * Loads one product's details for a SingleProductDetailMsgContract.View and pushes them back to
 * it. The constructor hands itself to the view through setPresenter, takes the view's lifecycle
 * transformer and obtains the contract service. getProductMsg runs the request on the io scheduler
 * and delivers on the main thread. It hides the loading dialog on both success and failure.
 * onDestroy drops the view and service, so no request may follow it.
 */
package com.obdazo.func.contract.approval.single;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetContractSingleProductDetailBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ContractSingleProductDetailMsgPresenter implements SingleProductDetailMsgContract.Presenter {
    private final LifecycleTransformer mLifecycle;
    private SingleProductDetailMsgContract.View mView;
    private ContractService mService;

    public ContractSingleProductDetailMsgPresenter(SingleProductDetailMsgContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // Taken once at construction, so every request composed with it ends at the event the view
        // chose.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getProductMsg() {
        mView.showLoadingDialog();
        Integer productId = mView.getProductId();

        mService.getContractSingleProductDetailMsg(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetContractSingleProductDetailBean>() {
                    @Override
                    public void accept(GetContractSingleProductDetailBean getContractSingleProductDetailBean)
                            throws Exception {
                        mView.hideLoadingDialog();
                        // Success is decided by the response's state string being "200". A null or
                        // other state falls through to the toast showing desc.
                        if (StringUtils.equals(getContractSingleProductDetailBean.getState(), "200")) {
                            mView.setData(getContractSingleProductDetailBean.getSingleItem());
                        } else {
                            ToastUtils.showShort(getContractSingleProductDetailBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing errors arrive here. They are logged and shown as a
                        // generic network error.
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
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
        mService = NetWorkApi.getContractService();
    }
}
