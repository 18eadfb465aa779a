/*
 * Loads the construction order list for the view's user from the install service and hands it to
 * the view. The constructor registers with the view and takes its lifecycle transformer, which
 * ends the request when the fragment pauses. onDestroy then drops the view and service references,
 * so getHistoricalOrder must not be called after it.
 */
package com.obdazo.func.install.construction;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.install.InstallHistoricalOrderListBean;
import com.obdazo.data.remote.install.InstallService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InstallConstructionPresenter implements InstallConstructionContract.Presenter {
    private final LifecycleTransformer mLifecycle;
    private InstallService mInstallService;

    private InstallConstructionContract.View mView;

    public InstallConstructionPresenter(InstallConstructionContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // Taken once here, so the view must be able to supply it when the presenter is
        // constructed.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        mInstallService = null;
    }

    @Override
    public void getHistoricalOrder() {
        // The dialog is hidden again in both the result consumer and the error consumer.
        mView.showLoadingDialog();
        int userId = mView.getUserId();
        // The user id is sent as its decimal string, for example 42 becomes "42".
        mInstallService.getInstallConstructionList(String.valueOf(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<InstallHistoricalOrderListBean>() {
                    @Override
                    public void accept(InstallHistoricalOrderListBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<InstallHistoricalOrderListBean.ListBean> list = bean.getList();
                            // With an empty or missing list the adapter is cleared; the
                            // error is only logged and the user is not shown anything.
                            if (list == null || list.isEmpty()) {
                                LogUtils.e(StringUtils.getString(R.string.error_list_empty));
                                mView.setHistoricalOrders(new ArrayList<InstallHistoricalOrderListBean.ListBean>());
                                return;
                            }
                            mView.setHistoricalOrders(list);
                        } else {
                            // A state other than "200" leaves the current list untouched and only
                            // toasts the server's desc.
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parse failures are logged and reported with a generic
                        // network-error toast.
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    private void initService() {
        mInstallService = NetWorkApi.getInstallService();
    }
}
