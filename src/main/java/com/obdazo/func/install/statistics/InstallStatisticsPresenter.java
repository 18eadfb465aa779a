/*
 * Loads the summary statistics for the view's start and end dates in a single request and passes
 * the result to the view's setStatisticsData. Construction registers the presenter with the view,
 * reads the lifecycle transformer once and gets the install service. The request runs on an IO
 * thread and delivers its result on the main thread. onDestroy drops the view and service
 * references.
 */
package com.obdazo.func.install.statistics;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.install.GetStatisticsBean;
import com.obdazo.data.remote.install.InstallService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>描述：安装统计</p>
 */

public class InstallStatisticsPresenter implements InstallStatisticsContract.Presenter {


    private InstallStatisticsContract.View mView;
    private InstallService mService;
    private final LifecycleTransformer mLifecycle;

    public InstallStatisticsPresenter(InstallStatisticsContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }


    @Override
    public void onStart() {
    }

    @Override
    public void getStatisticsData() {
        mView.showLoadingDialog();
        String kssj = mView.getStartDate();
        String jssj = mView.getEndDate();

        // There is no paging or position here, and the third argument is null as in the list
        // request.
        mService.getStatisticsData(kssj, jssj, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetStatisticsBean>() {
                    @Override
                    public void accept(GetStatisticsBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // The view gets the whole bean only when state equals "200"; otherwise its
                        // desc is shown as a toast.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            mView.setStatisticsData(bean);
                        } else {
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request ends here: the dialog is hidden, a generic
                        // network-error toast is shown and the throwable is logged.
                        mView.hideLoadingDialog();
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        mService = null;
        mView = null;
    }

    /**
     * 初始化service
     */
    private void initService() {
        mService = NetWorkApi.getInstallService();
    }
}
