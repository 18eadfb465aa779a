/*
 * Loads install detail rows for an InstallDetailListContract view. The constructor registers
 * itself with the view, takes the view's lifecycle transformer once, and fetches the report
 * service. getInstallDetail runs the request on the io scheduler and delivers on the main thread.
 * It then either hands the list to the view or shows a toast. onDestroy drops the view and service
 * references, so getInstallDetail must not be called after it.
 */
package com.obdazo.func.report.install.detail;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.report.ReportService;
import com.obdazo.data.remote.report.install.InstallDetailListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InstallDetailListPresenter implements InstallDetailListContract.Presenter {

    private InstallDetailListContract.View mView;
    /**
     * Captured once in the constructor, so every request ends on the same fragment event chosen by
     * getFragmentLifecycle.
     */
    private final LifecycleTransformer mLifecycle;
    private ReportService mReportService;

    public InstallDetailListPresenter(InstallDetailListContract.View view) {
        mView = view;
        view.setPresenter(this);
        mLifecycle = this.mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onDestroy() {
        mView = null;
        mReportService = null;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getInstallDetail() {
        String installTime = mView.getInstallTime();
        // installTime goes through as returned by the view, and the second argument is fixed at 1.
        mReportService.getInstallDetail(installTime, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<InstallDetailListBean>() {
                    @Override
                    public void accept(InstallDetailListBean bean) throws Exception {
                        // StringUtils.equals returns false for a null state, so a response without
                        // a state takes the toast branch.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<InstallDetailListBean.ListBean> list = bean.getList();
                            // An empty list clears the rows shown before; a null list leaves them.
                            if (list != null) {
                                mView.setReportList(list);
                            }
                        } else {
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any request failure shows a fixed error string and logs the throwable,
                        // and the rows on screen stay as they were.
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }

    private void initService() {
        mReportService = NetWorkApi.getReportService();
    }
}
