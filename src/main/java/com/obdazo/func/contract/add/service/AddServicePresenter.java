/*
 * Loads the service catalogue for a company and saves the chosen services to a contract. Each
 * request runs on the io scheduler and delivers its result on the main thread. The constructor
 * links itself to the view through setPresenter and takes the view's lifecycle transformer, which
 * both requests share. Each call shows the loading dialog and hides it on success or failure. A
 * state of "200" counts as success; any other state shows the server's desc.
 */
package com.obdazo.func.contract.add.service;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetServiceCategoryAndProductBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddServicePresenter implements AddServiceContract.Presenter {

    private AddServiceContract.View mView;
    private ContractService mService;

    private final LifecycleTransformer mLifecycle;

    public AddServicePresenter(@NonNull AddServiceContract.View mView) {
        this.mView = mView;
        // Must happen before the view calls getServiceCategoryAndProduct, since the fragment only
        // holds a presenter after this call.
        mView.setPresenter(this);
        // Taken once here; the same transformer disposes both kinds of request when the fragment
        // pauses.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getServiceCategoryAndProduct() {
        mView.showLoadingDialog();

        final Integer companyId = mView.getCompanyId();

        mService.getServiceCategoryAndProduct(String.valueOf(1), companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetServiceCategoryAndProductBean>() {
                    @Override
                    public void accept(GetServiceCategoryAndProductBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (!StringUtils.equals(bean.getState(), "200")) {
                            ToastUtils.showShort(bean.getDesc());
                            return;
                        }

                        final List<GetServiceCategoryAndProductBean.ListBean> list = bean.getList();
                        // An empty or absent list leaves the linkage view without data and shows
                        // no message.
                        if (CollectionUtils.isNotEmpty(list)) {
                            mView.setData(list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        // Every transport or parsing failure shows the same generic network-error
                        // string, and the throwable itself is only logged.
                        final int errorDesc = R.string.desc_network_error;
                        ToastUtils.showShort(errorDesc);
                    }
                });
    }

    @Override
    public void saveAddedServiceMsg() {
        mView.showLoadingDialog();

        final Integer userId = mView.getUserId();
        final Integer contractId = mView.getContractId();
        // The ids are read at save time, so the request reflects the current selection, such as
        // "3,7,"; contractId is null when the arguments carry none.
        final String serviceIds = mView.getServiceIds();

        mService.saveContractServiceMsg(serviceIds, contractId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();

                        if (!StringUtils.equals(bean.getState(), "200")) {
                            ToastUtils.showShort(bean.getDesc());
                            return;
                        }
                        // The fragment posts its completion event and leaves the screen only on a
                        // "200" state.
                        mView.saveSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        final int errorDesc = R.string.desc_network_error;
                        ToastUtils.showShort(errorDesc);
                    }
                });
    }

    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public void onDestroy() {
        // After this the presenter holds no view; pending responses are tied to the fragment's
        // pause, which comes before onDestroyView.
        this.mView = null;
        this.mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
