/*
 * Loads a contract's base information and passes it to the view. The constructor stores the view,
 * registers itself with it, takes the view's lifecycle transformer and fetches the contract
 * service. getBaseMsg shows the loading dialog and sends the user and contract ids from the view.
 * It then hides the dialog on every outcome and either shows the contract or displays a toast.
 * onDestroy drops both references, so after it the presenter cannot serve another call.
 */
package com.obdazo.func.contract.executing.base;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetBaseMsgBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ExecutingContractBaseMsgPresenter implements ExecutingContractBaseMsgContract.Presenter {

    private ExecutingContractBaseMsgContract.View mView;
    private ContractService mService;

    private final LifecycleTransformer mLifecycle;

    public ExecutingContractBaseMsgPresenter(ExecutingContractBaseMsgContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // Taken once and kept final; every request made by this presenter is bound to the same
        // view lifecycle.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getBaseMsg() {
        mView.showLoadingDialog();
        Integer usedId = mView.getUserId();
        Integer contractId = mView.getContractId();
        // The request runs on the io scheduler, and results return on the main thread, where the
        // view may be touched. compose(mLifecycle) disposes it when the view is destroyed.
        mService.getBaseMsg(usedId, contractId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetBaseMsgBean>() {
                    @Override
                    public void accept(GetBaseMsgBean getBaseMsgBean) throws Exception {
                        mView.hideLoadingDialog();
                        // state is compared as the string "200"; any other value, including null,
                        // is treated as failure, and the server's desc is shown instead.
                        if (StringUtils.equals("200", getBaseMsgBean.getState())) {
                            mView.setBaseMsg(getBaseMsgBean.getContract());
                        } else {
                            ToastUtils.showShort(getBaseMsgBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The dialog is hidden before the error toast, so a failed request does
                        // not leave it showing.
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After this, any callback reaching mView would fail, so the callbacks depend on the
        // lifecycle transformer having disposed the request first.
        mView = null;
        mService = null;
    }

    @Override
    public void onStart() {

    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
