/*
 * Loads the per-person police report list for a view and pushes the rows back to it. The
 * constructor registers itself with the view, captures the view's lifecycle transformer and gets
 * the report service. getPersonReportList reads the filters from the view, queries on an io thread
 * and handles the reply on the main thread. onDestroy drops both the view and the service, so
 * getPersonReportList must not be called after it.
 */
package com.obdazo.func.report.police.person;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.report.ReportService;
import com.obdazo.data.remote.report.police.PoliceReportListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PersonReportListPresenter implements PersonReportListContract.Presenter {

    private ReportService mReportService;
    private PersonReportListContract.View mView;
    private final LifecycleTransformer mLifecycle;

    public PersonReportListPresenter(PersonReportListContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // Captured once, so every later request uses this same transformer, which ends a request
        // when the fragment pauses.
        mLifecycle = mView.getFragmentLifecycle();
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
    public void getPersonReportList() {
        Integer workerId = mView.getWorkerId();
        String startTime = mView.getStartTime();
        String endTime = mView.getEndTime();
        // The worker id and times come from the view and may be null; the first argument is always
        // null and the last always 1.
        mReportService.getPoliceReport(null, workerId, startTime, endTime
                , 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PoliceReportListBean>() {
                    @Override
                    public void accept(PoliceReportListBean policeReportListBean) throws Exception {
                        // Only a state of "200" counts as success; StringUtils.equals takes a null
                        // state without throwing and treats it as a failure.
                        if (StringUtils.equals(policeReportListBean.getState(), "200")) {
                            List<PoliceReportListBean.ListBean> list = policeReportListBean.getList();
                            // An empty list clears the rows shown before; a null list leaves them.
                            if (list != null) {
                                mView.setReportList(list);
                            }
                        } else {
                            // For any other state the server's description is shown as a toast and
                            // the list is left unchanged.
                            ToastUtils.showShort(policeReportListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors show a generic message and log the throwable;
                        // the rows already shown stay.
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }

    private void initService(){
        mReportService = NetWorkApi.getReportService();
    }
}
