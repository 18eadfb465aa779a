/*
 * Loads repair reports for GrandTotalUndoneListFragment through the same contract and adapter as
 * the completed list. The constructor registers with the view, stores its lifecycle transformer
 * and fetches the report service, so the view must answer getFragmentLifecycle already.
 * getRepairingList reads the view's time range, runs the request on the io scheduler and delivers
 * the list on the main thread. onDestroy drops the view and service references.
 */
package com.obdazo.func.report.repair.grandtotal;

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

public class GrandTotalUndoneListPresenter implements RepairingListContract.Presenter {

    private final LifecycleTransformer mLifecycle;
    private ReportService mReportService;
    private RepairingListContract.View mView;

    public GrandTotalUndoneListPresenter(RepairingListContract.View reportView) {
        mView = reportView;
        mView.setPresenter(this);
        // Fetched once and shared by every request this presenter makes.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // After this, getRepairingList can no longer be called, because it reads from mView and
        // mReportService.
        mView = null;
        mReportService = null;
    }

    @Override
    public void getRepairingList() {
        String startTime = mView.getStartTime();
        String endTime = mView.getEndTime();
        // The third argument is 3 here, where the completed-list presenter sends 1 through the
        // same call.
        mReportService.getRepairingList(startTime, endTime, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<RepairingListBean>() {
                    @Override
                    public void accept(RepairingListBean infos) throws Exception {
                        String state = infos.getState();
                        // The state is compared as text, and StringUtils.equals accepts null, so
                        // any state other than "200", even a missing one, shows desc as a toast
                        // instead.
                        if (StringUtils.equals(state, "200")) {
                            List<RepairingListBean.ListBean> list = infos.getList();
                            // An empty list clears the rows shown before; a null list leaves them.
                            if (list != null) {
                                mView.setReportList(list);
                            }
                        } else {
                            ToastUtils.showShort(infos.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures land here, showing a generic message to the
                        // user and logging the throwable.
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }


    private void initService() {
        mReportService = NetWorkApi.getReportService();
    }
}
