/*
 * Loads the department report list from the report service and hands the rows to its view. The
 * constructor registers with the view, takes the view's pause-bound lifecycle transformer and gets
 * the service. getDeptReportList reads the filter values from the view, runs the request on an io
 * thread and delivers the result on the main thread. onDestroy drops both the view and the
 * service, so no load may start after it.
 */
package com.obdazo.func.report.police.dept;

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

/**
 * <p>Description: 部门报表列表Presenter </p>
 */
public class DeptReportListPresenter implements DeptReportListContract.Presenter {
    /**
     * Taken once at construction, so every request this presenter makes composes the same
     * transformer.
     */
    private final LifecycleTransformer mLifecycle;
    private DeptReportListContract.View mView;
    private ReportService mReportService;

    public DeptReportListPresenter(DeptReportListContract.View view) {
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
        // getDeptReportList must not be called after this, since it reads both fields.
        mView = null;
        mReportService = null;
    }

    @Override
    public void getDeptReportList() {
        String deptId = mView.getDeptId();
        String startTime = mView.getStartTime();
        String endTime = mView.getEndTime();
        // For this list the second argument is always null and the last is 0.
        mReportService.getPoliceReport(deptId, null, startTime, endTime,0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PoliceReportListBean>() {
                    @Override
                    public void accept(PoliceReportListBean policeReportListBean) throws Exception {
                        // StringUtils.equals accepts a null state, which goes to the toast branch
                        // like any other value than "200".
                        if (StringUtils.equals(policeReportListBean.getState(), "200")) {
                            List<PoliceReportListBean.ListBean> list =
                                    policeReportListBean.getList();
                            // An empty list clears the rows shown before; a null list leaves them.
                            if (list != null) {
                                mView.setReportList(list);
                            }
                        } else {
                            ToastUtils.showShort(policeReportListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request shows a generic network toast and logs the
                        // throwable, and the rows on screen are left as they were.
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }


    private void initService() {
        mReportService = NetWorkApi.getReportService();
    }
}
