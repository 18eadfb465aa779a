/*
 * Loads claim orders for the view's user from ClaimService, either by order type or by a start and
 * end date. Each request shows the loading dialog, reads its query values from the view, runs on
 * the io scheduler and delivers on the main thread through the lifecycle transformer the view
 * supplied. Both the success and the error consumer hide the dialog first. A "200" state passes
 * the list to setClaimList, and any other state shows the server's description as a toast.
 * onDestroy clears the view and the service, so requests must be started before it runs.
 */
package com.obdazo.func.claim;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.claim.ClaimListBean;
import com.obdazo.data.remote.claim.ClaimService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the claim order list: it loads orders by type or by date range and pushes
 * non-empty type results, and every date-range result, to the view.
 */
public class ClaimListPresenter implements ClaimListContract.Presenter {

    /**
     * Obtained once from the view in the constructor and composed into every request, so a
     * subscription is disposed when the lifecycle event chosen by the view fires.
     */
    private final LifecycleTransformer mLifecycle;
    private ClaimListContract.View     mView;
    private ClaimService               mClaimService;

    ClaimListPresenter(ClaimListContract.View view) {
        this.mView = view;
        // The presenter registers itself on the view before anything else, so the view holds this
        // instance before the lifecycle transformer is requested.
        this.mView.setPresenter(this);
        // The view must already be able to build its lifecycle transformer while the presenter is
        // being constructed.
        this.mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Both references are released here, so no request may be started after this call.
        mClaimService = null;
        mView = null;
    }

    private void initService() {
        mClaimService = NetWorkApi.getClaimService();
    }

    @Override
    public void getClaimOrder() {

        // Each path through both consumers below hides this dialog again.
        mView.showLoadingDialog();
        int userId = mView.getUserId();
        int orderType = mView.getOrderType();
        // The network call subscribes on the io scheduler and results come back on the main
        // thread, because the consumers touch the view and show toasts.
        mClaimService.getClaimList(userId, orderType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ClaimListBean>() {
                    @Override
                    public void accept(ClaimListBean claimListBean) throws Exception {
                        // The dialog is hidden before the state is checked, so it closes on both
                        // success and error states.
                        mView.hideLoadingDialog();
                        String state = claimListBean.getState();
                        // The state is compared as a string with a null-safe equals, so a null or
                        // any value other than "200" takes the toast branch.
                        if (StringUtils.equals(state, "200")) {
                            List<ClaimListBean.ListBean> list = claimListBean.getList();
                            // A null or empty list leaves the view untouched, so the list it
                            // already shows stays on screen.
                            if(list != null && !list.isEmpty()){
                                mView.setClaimList(list);
                            }
                        } else {
                            ToastUtils.showShort(claimListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        // The failure is logged and then only a generic network-error toast is
                        // shown, whatever the cause.
                        LogUtils.e(throwable);
                        ToastUtils.showShort(StringUtils.getString(R.string.desc_network_error));
                    }
                });
    }

    @Override
    public void getFilterData() {

        mView.showLoadingDialog();
        int userId = mView.getUserId();
        String startDate = mView.getStartDate();
        String endDate = mView.getEndDate();
        
        // The last two filter arguments are always passed as null, so only the user and the date
        // range narrow the query.
        mClaimService.getFilterData(userId, startDate, endDate, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ClaimListBean>() {
                    @Override
                    public void accept(ClaimListBean claimListBean) throws Exception {

                        mView.hideLoadingDialog();
                        String state = claimListBean.getState();

                        if (StringUtils.equals(state, "200")) {
                            List<ClaimListBean.ListBean> list = claimListBean.getList();
                            // Unlike getClaimOrder, this always updates the view and swaps a null
                            // list for an empty one, so a date range with no orders clears the
                            // list on screen.
                            mView.setClaimList(list != null ? list : new ArrayList<ClaimListBean.ListBean>());
                        } else {
                            ToastUtils.showShort(claimListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(StringUtils.getString(R.string.desc_network_error));
                    }
                });
    }

}
