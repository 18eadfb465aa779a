/*
 * Loads the non-human mistaken-alarm detail list for its view. The constructor wires both
 * directions at once: it registers itself with the view, takes the view's lifecycle transformer
 * and gets the report service, so it must be built once the view can supply that transformer.
 * getUnhumanMistakeList reads the time range from the view and calls the service off the main
 * thread. Back on the main thread it passes the rows to the view, toasts the server's description,
 * or toasts a network error. onDestroy drops both references, after which the list cannot be
 * requested again.
 */
package com.obdazo.func.report.mistake.unhuman;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.report.ReportService;
import com.obdazo.data.remote.report.mistake.MistakeDetailListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 非人为误报详细统计管理
 */
public class UnhumanMistakeDetailListPresenter implements UnhumanMistakeDetailListContract.Presenter {
    /**
     * Captured once in the constructor; every request is composed with it, so each request ends at
     * the lifecycle event the view chose.
     */
    private final LifecycleTransformer mLifecycle;
    private UnhumanMistakeDetailListContract.View mView;
    private ReportService mReportService;


    public UnhumanMistakeDetailListPresenter(UnhumanMistakeDetailListContract.View view) {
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

    /**
     * 获取非人为误报详细统计列表
     */
    @Override
    public void getUnhumanMistakeList() {
        String startTime = mView.getStartTime();
        String endTime = mView.getEndTime();

        // The network call runs on the io scheduler, and both callbacks run on the main thread so
        // they can touch the view.
        mReportService.getMistakeDetail(startTime, endTime, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<MistakeDetailListBean>() {
                    @Override
                    public void accept(MistakeDetailListBean mistakeDetailListBean) throws Exception {
                        // Success means the state string is exactly "200". StringUtils.equals also
                        // copes with a null state, which falls to the else branch and shows desc.
                        if (StringUtils.equals(mistakeDetailListBean.getState(), "200")) {
                            List<MistakeDetailListBean.ListBean> list = mistakeDetailListBean.getList();
                            // An empty list clears the rows shown before; a null list leaves them.
                            if (list != null) {
                                mView.setReportList(list);
                            }
                        } else {
                            ToastUtils.showShort(mistakeDetailListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the request, and exceptions thrown by the success handler
                        // above, all end here. They show the same network-error toast, with the
                        // details going only to the log.
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }

    private void initService() {
        mReportService = NetWorkApi.getReportService();
    }
}
