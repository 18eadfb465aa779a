/*
 * Lists a user's historical install orders and deletes single orders through InstallService.
 * initData must be called first, because both requests read the stored user id and type. Each
 * request shows a loading dialog, runs on an IO thread, hides the dialog on the main thread and,
 * on state "200", passes the result to the view. Other states show the server's description.
 */
package com.obdazo.func.install.apply.presenter;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.install.InstallHistoricalOrderListBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.func.install.apply.contract.InstallOrderListContract;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InstallOrderListPresenter implements InstallOrderListContract.Presenter {

    private InstallOrderListContract.View mView;
    private final LifecycleTransformer mLifecycle;

    private InstallService mInstallService;
    /**
     * Set only by initData. Both stay null until it runs, and getHistoricalOrder sends whatever
     * they hold.
     */
    private String mUserId;
    private String mType;

    public InstallOrderListPresenter(InstallOrderListContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
        mLifecycle = this.mView.getFragmentLifecycle();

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
    public void initData(String userId, String type) {
        this.mUserId = userId;
        this.mType = type;
    }

    @SuppressLint("CheckResult")
    @Override
    public void getHistoricalOrder() {
        mView.showLoadingDialog();
        // Passes null for the last three arguments, so only the user id and type select the
        // orders.
        mInstallService.getHistoricalOrder(mUserId, mType, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<InstallHistoricalOrderListBean>() {
                    @Override
                    public void accept(InstallHistoricalOrderListBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<InstallHistoricalOrderListBean.ListBean> list =
                                    bean.getList();
                            // An empty or null list is logged and the view is given an empty
                            // list, so it no longer shows earlier orders.
                            if (list != null && !list.isEmpty()) {
                                mView.setHistoricalOrderes(list);
                            } else {
                                LogUtils.e(StringUtils.getString(R.string.error_list_empty));
                                mView.setHistoricalOrderes(list != null ? list
                                        : new ArrayList<InstallHistoricalOrderListBean.ListBean>());
                            }
                        } else {
                            // A non-"200" state leaves the current list untouched and only shows
                            // the server description.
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

    @SuppressLint("CheckResult")
    @Override
    public void deleteOrder(Integer orderId) {
        mView.showLoadingDialog();
        // The stored user id is parsed to int here. A null or non-numeric value throws
        // NumberFormatException from this call before any request is made.
        mInstallService.deleteOrder(orderId, Integer.parseInt(mUserId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            // Only success notifies the view. The server description is shown in
                            // either case.
                            mView.deleteSuccess();
                        }
                        ToastUtils.showShort(bean.getDesc());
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

    private void initService() {
        mInstallService = NetWorkApi.getInstallService();
    }
}
