/*
 * Fetches one page of install statistics for the view's start date, end date and position, and
 * hands the rows back to the view either to replace or to append. Construction registers this
 * presenter with the view and captures the view's lifecycle transformer, so the view must be able
 * to answer getFragmentLifecycle at that moment. pageNum is the only state carried between calls.
 * Requests run on an IO thread and their results arrive on the main thread. onDestroy drops the
 * view and service references.
 */
package com.obdazo.func.install.statistics;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.data.remote.install.StatisticsListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：安装统计列表</p>
 */

public class InstallStatisticsListPresenter implements InstallStatisticsListContract.Presenter {

    private InstallStatisticsListContract.View mView;
    private InstallService mService;
    private final LifecycleTransformer mLifecycle;
    /**
     * Pages start at 1; a refresh followed by two load-mores asks for pages 1, 2 and 3.
     */
    private int pageNum = 1;

    public InstallStatisticsListPresenter(InstallStatisticsListContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // It is read once, so every request from this presenter ends at the same lifecycle event.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }


    @Override
    public void onStart() {
    }

    @Override
    public void getStatisticsList(final boolean refresh, final boolean isLoadMore) {
        // Load-more first moves to the next page; any other call starts again at page one. A
        // failed load-more steps the page number back, so that page is requested again.
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        // Both the success path and the error path hide this dialog.
        mView.showLoadingDialog();
        String kssj = mView.getStartDate();
        String jssj = mView.getEndDate();
        int action = mView.getPosition();

        // The third argument is always null here, the page size comes from Constants.PAGE_SIZE,
        // and compose ties the request to the view's lifecycle.
        mService.getStatisticsList(kssj, jssj, null, action, pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<StatisticsListBean>() {
                    @Override
                    public void accept(StatisticsListBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only state "200" counts as success; any other state shows the server's
                        // desc as a toast and changes no rows.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<StatisticsListBean.ListBean> list = bean.getList();

                            // A null or empty list leaves the shown rows as they are on load-more,
                            // and clears them on a refresh.
                            if (list != null && !list.isEmpty()) {
                                if (isLoadMore) {
                                    mView.addStatisticsList(list);
                                } else {
                                    mView.refreshStatisticsList(list);
                                }
                            } else if (!isLoadMore) {
                                // Sending an empty list also sets the view's last batch size to 0,
                                // which ends load-more until the next refresh.
                                mView.refreshStatisticsList(new ArrayList<StatisticsListBean.ListBean>());
                            }

                        } else {
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isLoadMore) {
                            pageNum--;
                        }
                        mView.hideLoadingDialog();
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // It is called from the fragment's onDestroyView, and after it the presenter holds no view
        // or service.
        mService = null;
        mView = null;
    }

    /**
     * 初始化service
     */
    private void initService() {
        // It uses the same factory call as InstallStatisticsPresenter.
        mService = NetWorkApi.getInstallService();
    }
}
