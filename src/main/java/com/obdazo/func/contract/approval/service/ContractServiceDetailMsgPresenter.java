/*
 * Fetches the details of one contract service. getServiceMsg shows the loading dialog, asks the
 * view for the service id, and calls the contract service off the main thread. It delivers the
 * result on the main thread through the transformer the view returned at construction. A "200"
 * state sends the contained service bean to setData. Any other state shows the server's
 * description, and a failure logs the error and shows a network message.
 */
package com.obdazo.func.contract.approval.service;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetContractServiceDetailBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ContractServiceDetailMsgPresenter implements ServiceDetailMsgContract.Presenter {
    private ServiceDetailMsgContract.View mView;
    private ContractService mService;
    private final LifecycleTransformer mLifecycle;

    public ContractServiceDetailMsgPresenter(ServiceDetailMsgContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }


    @Override
    public void getServiceMsg() {
        mView.showLoadingDialog();
        final Integer contractServiceId = mView.getContractServiceId();
        mService
                .getContractServiceDetailMsg(contractServiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetContractServiceDetailBean>() {
                    @Override
                    public void accept(GetContractServiceDetailBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // StringUtils.equals handles null, so a missing state takes the else
                        // branch and toasts the description.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            GetContractServiceDetailBean.ContractServiceBeanBean contractServiceBean = bean.getContractServiceBean();
                            // The bean is passed on as received, and setData reads each of its
                            // fields directly.
                            mView.setData(contractServiceBean);
                        } else {
                            ToastUtils.showShort(bean.getDesc());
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
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        // After these are nulled, getServiceMsg can't be called again on this presenter.
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }


}
