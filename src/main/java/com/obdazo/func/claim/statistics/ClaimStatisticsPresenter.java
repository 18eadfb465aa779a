/*
 * Fetches claim statistics for the view's user id and date range on an IO thread and delivers the
 * result on the main thread. The constructor registers itself with the view and captures the
 * view's lifecycle transformer, so each request is cut off at the view's DESTROY_VIEW. A state of
 * "200" passes the data to the view; any other state shows the bean's desc in a toast, and a
 * failure shows a network error toast and logs the throwable.
 */
package com.obdazo.func.claim.statistics;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.claim.ClaimService;
import com.obdazo.data.remote.claim.ClaimStatisticsBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ClaimStatisticsPresenter implements ClaimStatisticsContract.Presenter {

    private ClaimStatisticsContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private ClaimService mService;

    public ClaimStatisticsPresenter(ClaimStatisticsContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // Captured once, so every request from this presenter ends at the same fragment lifecycle
        // event.
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void getStatisticsData() {
        mView.showLoadingDialog();
        // The values are read when the fetch starts, so they reflect the dates stored by the most
        // recent filter event.
        Integer userId = mView.getUserId();
        String startDate = mView.getStartDate();
        String endDate = mView.getEndDate();
        mService.getStatisticsData(userId, startDate, endDate, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ClaimStatisticsBean>() {
                    @Override
                    public void accept(ClaimStatisticsBean claimStatisticsBean) throws Exception {
                        mView.hideLoadingDialog();
                        // StringUtils.equals accepts null, so a response with no state falls
                        // through to the toast branch.
                        if (StringUtils.equals(claimStatisticsBean.getState(), "200")) {
                            mView.setStatisticsData(claimStatisticsBean);
                        } else {
                            ToastUtils.showShort(claimStatisticsBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });

    }

    @Override
    public void onDestroy() {
        // getStatisticsData must not be called after this, because it uses both references cleared
        // here.
        mService = null;
        mView = null;
    }

    @Override
    public void onStart() {

    }

    private void initService() {
        mService = NetWorkApi.getClaimService();
    }
}
