/*
 * Runs the add-contract screen's server calls. It reads the user and contract ids from the view,
 * sends the request on an IO thread, and reports the outcome on the main thread. Saving to the
 * draft box and committing share one service call that differs only in its first argument, and
 * both end in commitSuccess; getContractStatus hands the status bean to the view. A response
 * counts as success only when its state string is "200". The presenter registers itself with the
 * view in its constructor and must not be used after onDestroy.
 */
package com.obdazo.func.contract.add;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.ContractStatusBean;
import com.obdazo.data.remote.contract.GetInvoiceListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddContractPresenter implements AddContract.Presenter {
    private AddContract.View mView;
    private ContractService mService;

    /**
     * Transformer taken from the fragment lifecycle. Composing it into each request ends the
     * subscription with the fragment, so callbacks do not reach a view that is gone.
     */
    private final LifecycleTransformer mLifecycle;

    /**
     * Registers with the view before asking it for the lifecycle, then obtains the contract
     * service. mLifecycle is final, so the constructor is the only place it can be set.
     */
    public AddContractPresenter(AddContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }


    @Override
    public void onStart() {

    }

    @Override
    public void saveToDraftBox() {
        // The dialog shown here is hidden at the start of both the success and the error callback,
        // so it stays up only while the request is pending.
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer contractId = mView.getContractId();
        // 1 = save to draft box
        mService.submitContract(1, userId, contractId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetInvoiceListBean>() {
                    @Override
                    public void accept(GetInvoiceListBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Any other state, including null, shows the server's description and
                        // leaves the screen unchanged so the user can try again.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            mView.commitSuccess();
                        } else {
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport or parsing failures land here. The dialog is hidden first so
                        // the screen is not left blocked, then the error is logged and a generic
                        // message is shown.
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void getContractStatus() {
        mView.showLoadingDialog();
        Integer contractId = mView.getContractId();
        mService.getContractStatus(contractId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ContractStatusBean>() {
                    @Override
                    public void accept(ContractStatusBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            // The bean is handed over only on a "200" state, so the view never
                            // receives a status from a failed response.
                            mView.setContractStatus(bean);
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
    public void commit() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer contractId = mView.getContractId();
        // 0 = commit
        mService.submitContract(0, userId, contractId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetInvoiceListBean>() {
                    @Override
                    public void accept(GetInvoiceListBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            mView.commitSuccess();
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

    /**
     * Clears the view and service references. Any request method called afterwards would
     * dereference the null view.
     */
    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }
    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
