/*
 * Loads the products attached to one contract and deletes single entries, driving a
 * SingleProductContract.View. Each call shows the loading dialog, runs the ContractService request
 * on the io scheduler, delivers the reply on the main thread through the view's lifecycle
 * transformer, and hides the dialog in both the success and the error branch. A reply counts as
 * success only when its state string equals "200"; any other state shows the server's desc text.
 * onDestroy drops the view and the service, so no request may be started after it.
 */
package com.obdazo.func.contract.add.single;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetSingleProductListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SingleProductPresenter implements SingleProductContract.Presenter {

    private SingleProductContract.View mView;
    private ContractService mService;
    private final LifecycleTransformer mLifecycle;

    /**
     * Registers itself with the view before asking it for the lifecycle transformer, so the view
     * holds its presenter from construction on.
     */
    public SingleProductPresenter(SingleProductContract.View view) {
        mView = view;
        mView.setPresenter(this);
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
    public void getSingleProductList() {
        mView.showLoadingDialog();
        Integer contractId = mView.getContractId();
        // The contract id is read from the view on every call, so it reflects whatever the view
        // holds at that moment.
        mService.getContractSingleProductList(contractId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetSingleProductListBean>() {
                    @Override
                    public void accept(GetSingleProductListBean getSingleProductListBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(getSingleProductListBean.getState(), "200")) {
                            List<GetSingleProductListBean.ListBean> list = getSingleProductListBean.getList();
                            // A null list and an empty one are treated alike: both end in noData
                            // rather than setData.
                            if (list == null || list.isEmpty()) {
                                mView.noData();
                            } else {
                                mView.setData(list);
                            }
                        } else {
                            ToastUtils.showShort(getSingleProductListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        // Any error from the stream shows one generic message; the throwable
                        // itself only goes to the log.
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void deleteSingleProduct(Integer id) {
        mView.showLoadingDialog();
        mService.deleteSingleProduct(id, mView.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean baseBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(baseBean.getState(), "200")) {
                            mView.deleteSuccess();
                        }
                        // The server's desc is shown whether or not the state is "200", so a
                        // refused delete still tells the user why; only "200" triggers
                        // deleteSuccess.
                        ToastUtils.showShort(baseBean.getDesc());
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
    public void onDestroy() {
        mView = null;
        mService = null;
    }
}
