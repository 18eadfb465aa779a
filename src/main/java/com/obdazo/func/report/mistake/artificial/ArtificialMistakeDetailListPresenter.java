/*
 * Fetches artificial mistake detail rows from the report service and passes them to its view. The
 * constructor links itself to the view, captures the view's lifecycle transformer and gets the
 * service. getArtificialMistakeList then sends the request on an IO thread and handles the reply
 * on the main thread. onDestroy drops the view and the service, so no fetch may start after it.
 */
package com.obdazo.func.report.mistake.artificial;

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

public class ArtificialMistakeDetailListPresenter implements ArtificialMistakeDetailListContract.Presenter {
    private ArtificialMistakeDetailListContract.View mView;
    private ReportService mReportService;
    /**
     * Taken once from the view at construction, and shared by every request this presenter makes.
     */
    private final LifecycleTransformer mLifecycle;

    public ArtificialMistakeDetailListPresenter(ArtificialMistakeDetailListContract.View view) {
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
    public void getArtificialMistakeList() {
        // The range is read from the view at each call rather than stored.
        final String startTime = mView.getStartTime();
        final String endTime = mView.getEndTime();
        // The work runs on an IO thread, while both consumers run on the main thread so that they
        // can touch the adapter and show toasts.
        mReportService.getMistakeDetail(startTime, endTime, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<MistakeDetailListBean>() {
                    @Override
                    public void accept(MistakeDetailListBean mistakeDetailListBean) throws Exception {
                        // Only the exact state text "200" counts as success; any other state,
                        // including none, shows the server's description as a toast.
                        if (StringUtils.equals(mistakeDetailListBean.getState(), "200")) {
                            List<MistakeDetailListBean.ListBean> data = mistakeDetailListBean.getList();
                            // An empty list clears the rows shown before; a null list leaves them.
                            if (data != null) {
                                mView.setReportList(data);
                            }
                        } else {
                            ToastUtils.showShort(mistakeDetailListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error in the stream, such as a failed connection or an unreadable
                        // reply, gives a generic toast and is logged, and the rows already shown
                        // stay as they were.
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }
}
