/*
 * Loads the unfinished repairs list for a view of the completed package's contract. The
 * constructor registers with the view, keeps its lifecycle transformer and gets the report
 * service. getRepairingList reads the view's time bounds, requests with 2 as the third argument,
 * runs on an io thread and delivers on the main thread, either to setReportList or as a toast.
 * onDestroy drops the references.
 */
package com.obdazo.func.report.repair.undone;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.report.ReportService;
import com.obdazo.data.remote.report.repair.RepairingListBean;
import com.obdazo.func.report.repair.completed.RepairingListContract;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RepairUndoneListPresenter implements RepairingListContract.Presenter {
    private RepairingListContract.View mView;

    private ReportService mReportService;

    private final LifecycleTransformer mLifecycle;

    public RepairUndoneListPresenter(RepairingListContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // Taken once and reused for every request; each subscription it wraps ends at the
        // fragment's next pause.
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void onDestroy() {
        mView = null;
        mReportService = null;
    }

    @Override
    public void getRepairingList() {

        String startTime = mView.getStartTime();
        String endTime = mView.getEndTime();

        // Ending at pause, which precedes onDestroyView and so onDestroy, keeps the callbacks
        // below from running once mView is null.
        mReportService.getRepairingList(startTime, endTime, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<RepairingListBean>() {
                    @Override
                    public void accept(RepairingListBean bean) throws Exception {
                        // Success is only a state equal to the string 200; anything else,
                        // including null, shows the server's desc text.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<RepairingListBean.ListBean> list = bean.getList();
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
                        // A failed request shows a fixed network error toast, logs the throwable
                        // and leaves the rows already shown unchanged.
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }

    private void initService(){
        mReportService = NetWorkApi.getReportService();
    }

    @Override
    public void onStart() {

    }
}
