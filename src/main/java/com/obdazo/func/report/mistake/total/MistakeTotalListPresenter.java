/*
 * Loads total mistake rows from the report service and passes them to its view. The constructor
 * registers itself with the view, stores the view's lifecycle transformer and gets the service.
 * getTotalMistakeList sends the request on an IO thread and handles the result on the main thread.
 * onDestroy clears both references, so later calls need a new presenter.
 */
package com.obdazo.func.report.mistake.total;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.report.ReportService;
import com.obdazo.data.remote.report.mistake.MistakeTotalListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MistakeTotalListPresenter implements MistakeTotalListContract.Presenter {
    private MistakeTotalListContract.View mView;
    private ReportService mReportService;
    /**
     * Captured once in the constructor and composed into every request.
     */
    private final LifecycleTransformer mLifecycle;

    public MistakeTotalListPresenter(MistakeTotalListContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mReportService = NetWorkApi.getReportService();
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
    public void getTotalMistakeList() {
        // The range is read from the view each time, and the fragment's getters give null for
        // both.
        final String startTime = mView.getStartTime();
        final String endTime = mView.getEndTime();
        // The request runs on an IO thread, and its results arrive on the main thread, where the
        // adapter and toasts may be used.
        mReportService.getTotalMistake(startTime, endTime, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<MistakeTotalListBean>() {
                    @Override
                    public void accept(MistakeTotalListBean mistakeTotalListBean) throws Exception {
                        // Success needs the state text to be exactly "200"; anything else, a
                        // missing state included, toasts the server's description instead.
                        if (StringUtils.equals(mistakeTotalListBean.getState(), "200")) {
                            List<MistakeTotalListBean.ListBean> data = mistakeTotalListBean.getList();
                            // An empty list clears the rows shown before; a null list leaves them.
                            if (data != null) {
                                mView.setReportList(data);
                            }
                        } else {
                            ToastUtils.showShort(mistakeTotalListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every stream error gives the same network toast and a log entry, and the
                        // rows shown before stay as they were.
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }
}
