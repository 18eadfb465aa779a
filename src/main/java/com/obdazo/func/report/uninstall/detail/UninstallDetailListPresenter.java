/*
 * Fetches the uninstall detail list for its view. The constructor registers with the view, takes
 * the view's pause-bound lifecycle transformer and gets the report service. getUninstallDetail
 * runs the request off the main thread and delivers the rows or a message back on the main thread.
 * onDestroy drops the view and service references.
 */
package com.obdazo.func.report.uninstall.detail;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.report.ReportService;
import com.obdazo.data.remote.report.uninstall.UninstallDetailListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UninstallDetailListPresenter implements UninstallDetailListContract.Presenter {
    private UninstallDetailListContract.View mView;
    private final LifecycleTransformer mLifecycle;

    private ReportService mReportService;

    public UninstallDetailListPresenter(UninstallDetailListContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // The transformer is captured once here, after setPresenter, so every request uses this
        // same one from the view.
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
    public void getUninstallDetail() {
        final String time = mView.getUninstallTime();
        // The time comes from the view and is sent with the fixed second argument 1; the network
        // call runs on the io scheduler, and results are handled on the main thread, where toasts
        // and adapter updates must happen.
        mReportService.getUninstallDetail(time, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UninstallDetailListBean>() {
                    @Override
                    public void accept(UninstallDetailListBean listBean) throws Exception {
                        // Only the state "200" counts as success, and StringUtils.equals also
                        // returns false for a null state, so any other reply shows its desc as a
                        // toast.
                        if (StringUtils.equals(listBean.getState(), "200")) {
                            List<UninstallDetailListBean.ListBean> list = listBean.getList();
                            // An empty list clears the rows shown before; a null list leaves them.
                            if (list != null) {
                                mView.setReportList(list);
                            }
                        } else {
                            ToastUtils.showShort(listBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request shows a generic error toast and logs the
                        // throwable, leaving the rows already shown as they are.
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }

    private void initService() {
        mReportService = NetWorkApi.getReportService();
    }
}
