/*
 * Loads the install totals for the report list. The constructor registers with the view and takes
 * its lifecycle transformer. getTotalInstall reads the query date from the view, calls the report
 * service on an io thread, and hands a successful list back on the main thread. A state other than
 * "200", or a request error, is shown as a toast instead. onDestroy clears the view and the
 * service.
 */
package com.obdazo.func.report.install.total;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.report.ReportService;
import com.obdazo.data.remote.report.install.InstallTotalListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InstallTotalListPresenter implements InstallTotalListContract.Presenter {

    private InstallTotalListContract.View mView;
    private ReportService mReportService;
    private final LifecycleTransformer mLifecycle;

    public InstallTotalListPresenter(InstallTotalListContract.View view) {
        mView = view;
        mView.setPresenter(this);

        // This is read once, so every request from this presenter ends at the lifecycle event the
        // view chose.
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    /**
     * 不需要实现，所以空着
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        mView = null;
        mReportService = null;
    }

    @Override
    public void getTotalInstall() {
        // After onDestroy both mView and mReportService are null, so this method must not be
        // called then.
        String queryDate = mView.getInstallTime();
        mReportService
                .getTotalInstall(queryDate, 0)
                // reportService异步，执行在subscribeOn的线程中
                .subscribeOn(Schedulers.io())
                // 让mView的相关操作执行在UI线程
                .observeOn(AndroidSchedulers.mainThread())
                // 绑定视图生命周期
                .compose(mLifecycle)
                .subscribe(new Consumer<InstallTotalListBean>() {
                    @Override
                    public void accept(InstallTotalListBean installTotalListBean) throws Exception {
                        String state = installTotalListBean.getState();
                        // StringUtils.equals is null-safe: any other state, including null, counts
                        // as a failure, and the response's desc is shown.
                        if (!StringUtils.equals(state, "200")) {
                            String errorMessage = installTotalListBean.getDesc();
                            ToastUtils.showShort(errorMessage);
                        } else {
                            List<InstallTotalListBean.ListBean> data = installTotalListBean.getList();
                            // An empty list clears the rows shown before; a null list leaves them.
                            if (data != null) {
                                mView.setReportList(data);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Handles request errors, such as a failed network call. Without this
                    // consumer, RxJava would pass the error to its global handler.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 出现接口异常
                        ToastUtils.showShort(R.string.desc_network_error);
                        // 打印错误
                        LogUtils.e(throwable);
                    }
                });
    }

    private void initService() {
        mReportService = NetWorkApi.getReportService();
    }
}
