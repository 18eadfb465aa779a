/*
 * Loads uninstall totals for the view and pushes the rows back to it. The constructor registers
 * itself with the view and captures the view's lifecycle transformer once. getTotalUninstall then
 * runs the report request off the main thread, delivers the result on the main thread, and stops
 * at the transformer's event. onDestroy drops the view and the service, so getTotalUninstall has
 * nothing to call after it.
 */
package com.obdazo.func.report.uninstall.total;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.report.ReportService;
import com.obdazo.data.remote.report.uninstall.UninstallTotalListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UninstallTotalListPresenter implements UninstallTotalListContract.Presenter {
    /**
     * Taken once from the view in the constructor and applied to every request.
     */
    private final LifecycleTransformer mLifecycle;
    private ReportService mReportService;
    private UninstallTotalListContract.View mView;

    public UninstallTotalListPresenter(UninstallTotalListContract.View view) {
        mView = view;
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
        mReportService = null;
    }

    @Override
    public void getTotalUninstall() {
        final String uninstallTime = mView.getUninstallTime();
        mReportService.getTotalUninstall(uninstallTime, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UninstallTotalListBean>() {
                    @Override
                    public void accept(UninstallTotalListBean bean) throws Exception {
                        String state = bean.getState();
                        // StringUtils.equals accepts null, so a missing state takes the else
                        // branch and shows the server's desc as a toast.
                        if (StringUtils.equals(state, "200")) {
                            List<UninstallTotalListBean.ListBean> reportList = bean.getList();
                            // An empty list clears the rows shown before; a null list leaves them.
                            if (reportList != null) {
                                mView.setReportList(reportList);
                            }
                        } else {
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request stream ends here: the user sees a generic
                        // message, and the full throwable goes to the log.
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }

    /**
     * 初始化Service
     */
    private void initService() {
        // Called only from the constructor, before any request can use the service.
        mReportService = NetWorkApi.getReportService();
    }
}
