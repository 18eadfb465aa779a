/*
 * Loads the repair totals list for its view. The constructor registers itself with the view, keeps
 * the view's lifecycle transformer and gets the report service. getTotalRepairList reads the time
 * bounds from the view, runs the request on an io thread, delivers on the main thread and either
 * passes rows to setReportList or shows a toast. onDestroy drops both references.
 */
package com.obdazo.func.report.repair.total;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.report.ReportService;
import com.obdazo.data.remote.report.repair.RepairTotalListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RepairTotalListPresenter implements  RepairTotalListContract.Presenter{

    private RepairTotalListContract.View mView;

    private ReportService mReportService;

    private final LifecycleTransformer mLifecycle;

    public RepairTotalListPresenter(RepairTotalListContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // Fetched once here and reused by every later request; each subscription it wraps ends at
        // the fragment's next pause.
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void onDestroy() {
        mView = null;
        mReportService = null;
    }

    @Override
    public void getTotalRepairList() {

        String startTime = mView.getStartTime();
        String endTime = mView.getEndTime();

        // The subscription ends at the fragment's pause, which comes before onDestroyView calls
        // onDestroy, so the callbacks below run only while mView is set.
        mReportService.getTotalRepair(startTime, endTime,0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<RepairTotalListBean>() {
                    @Override
                    public void accept(RepairTotalListBean bean) throws Exception {
                        // Only a state equal to the string 200 counts as success; any other value,
                        // null included, shows the server's desc text instead.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<RepairTotalListBean.ListBean> list = bean.getList();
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
                        // Network or parse failures end here with a fixed error toast and a log of
                        // the throwable, and the rows already shown stay as they are.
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
