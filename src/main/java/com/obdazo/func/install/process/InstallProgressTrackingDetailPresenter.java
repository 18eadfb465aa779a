/*
 * Loads the progress-tracking detail of one order and hands it to the detail view. The constructor
 * registers itself through setPresenter and takes the view's lifecycle transformer, so the view
 * must be able to supply that transformer at construction time. getDetailMsg reads the order id
 * from the view, requests the detail on the IO scheduler and handles the reply on the main thread.
 * onDestroy nulls the view and the service, so getDetailMsg must not run after it.
 */
package com.obdazo.func.install.process;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.data.remote.install.ProgressTrackingDetailBean;
import com.obdazo.utils.MLogUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InstallProgressTrackingDetailPresenter implements InstallProgressTrackingDetailContract.Presenter {

    private final Context mContext;
    private InstallProgressTrackingDetailContract.View mView;
    private InstallService mInstallService;
    /**
     * This transformer is taken once and composed into each request, so the subscription ends at
     * whatever lifecycle event the view bound it to.
     */
    private final LifecycleTransformer mLifecycle;

    public InstallProgressTrackingDetailPresenter(Context context, InstallProgressTrackingDetailContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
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
    public void getDetailMsg() {
        // The dialog is shown before the request and hidden first in both callbacks, so success,
        // error state and network failure all dismiss it.
        mView.showLoadingDialog();
        int orderId = mView.getOrderId();
        mInstallService.getProgressTrackingDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ProgressTrackingDetailBean>() {
                    @Override
                    public void accept(ProgressTrackingDetailBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // State is compared as the string "200"; StringUtils.equals returns false
                        // for a null state, which sends it to the toast branch.
                        if (StringUtils.equals(bean.getState(),"200")){
                            List<ProgressTrackingDetailBean.ListBean> list = bean.getList();
                            // A success with a null or empty list leaves the view unchanged and
                            // shows no message.
                            if (list==null||list.isEmpty())return;
                            mView.setProgressTrackingMsg(bean);

                        }else {
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        // The raw throwable goes only to the log; the user sees just the generic
                        // network-error string.
                        MLogUtils.logInfo(mContext,throwable+"");
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    private void initService() {
        mInstallService = NetWorkApi.getInstallService();
    }
}
