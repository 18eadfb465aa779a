/*
 * Fetches the bank list for the view's company id and hands it to the view. The constructor
 * registers with the view and keeps the fragment's lifecycle transformer, so the request follows
 * that lifecycle. The request runs on the IO scheduler, and results arrive on the main thread.
 * Each result first hides the loading dialog. It then fills the list, does nothing, or shows a
 * toast, depending on the response state.
 */
package com.obdazo.func.contract.executing.bill;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetBankListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 扫码费-银行列表
 */
class BankListPresenter implements BankListContract.Presenter {

    private BankListContract.View mView;
    private final LifecycleTransformer mLifecycle;

    private ContractService mService;


    protected BankListPresenter(BankListContract.View view) {
        this.mView = view;
        mView.setPresenter(this);

        // The transformer is read once here. Every later request passes through it in compose, so
        // RxLifecycle can end the stream with the fragment.
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    private void initService() {

        mService = NetWorkApi.getContractService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getBankList() {

        // The dialog shown here is hidden in both the success callback and the error callback.
        mView.showLoadingDialog();

        Integer companyId = mView.getCompanyId();

        // The network call runs on Schedulers.io(). Both callbacks run on the Android main thread
        // because they touch views and toasts.
        mService.getBankList(companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetBankListBean>() {
                    @Override
                    public void accept(GetBankListBean bean) throws Exception {

                        mView.hideLoadingDialog();

                        String state = bean.getState();
                        // The state is compared as text, so only the string "200" counts as
                        // success. StringUtils.equals treats a null state as a failure.
                        if (StringUtils.equals(state, "200")) {

                            List<GetBankListBean.ListBean> list = bean.getList();
                            // A null or empty list returns without calling setData. The adapter
                            // then keeps whatever rows it already had.
                            if (list == null || list.isEmpty()) {
                                return;
                            }

                            mView.setData(list);
                        } else {
                            // 失败
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // A network or parsing error hides the dialog, logs the throwable and
                        // shows the generic network error string.
                        mView.hideLoadingDialog();

                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onDestroy() {

        // Drops the view and service references, so getBankList must not be called after this.
        mView = null;
        mService = null;
    }
}
