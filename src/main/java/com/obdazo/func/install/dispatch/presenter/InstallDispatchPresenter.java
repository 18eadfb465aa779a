/*
 * Loads the paged list of install dispatch orders, a filtered list, and changes an order's excess
 * state for a fragment view. The constructor registers the presenter with the view, keeps the
 * view's lifecycle transformer and gets the install service. Each request reads its inputs from
 * the view, runs on an IO thread and handles the reply on the main thread, hiding the loading
 * dialog in both callbacks. pageNum is the only state kept between calls: getHistoricalOrder moves
 * it and its error callback rolls it back, while getFilterData neither sends nor changes it.
 * onDestroy clears the view and service, so no request may follow it.
 */
package com.obdazo.func.install.dispatch.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.install.InstallHistoricalOrderListBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.func.install.dispatch.contract.InstallDispatchContract;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InstallDispatchPresenter implements InstallDispatchContract.Presenter {
    private InstallDispatchContract.View mView;
    private InstallService mInstallService;
    /**
     * Page last requested by getHistoricalOrder; it starts at 1 and returns to 1 on every call
     * that is not a load-more.
     */
    private int pageNum = 1;
    /**
     * Raw transformer from the view, composed into every chain so each subscription follows the
     * fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    public InstallDispatchPresenter(InstallDispatchContract.View view) {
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
        mInstallService = null;
    }

    /**
     * Load-more moves forward one page, and any other call resets to page 1. For example, a
     * refresh followed by two load-mores requests pages 1, 2 and 3. The page number is raised
     * before the request and rolled back if a load-more request fails, so the next try asks for
     * the same page. isFirst is not read.
     */
    @Override
    public void getHistoricalOrder(boolean isFirst, boolean isLoadMore) {
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        mView.showLoadingDialog();
        // The filters are read from the view on every call, load-more included, so each page uses
        // whatever filters the view holds when that page is requested.
        String str = mView.getOrderType();
        Integer userId = mView.getUserId();
        Integer expressState = mView.getExpressState();
        // pageNum and Constants.PAGE_SIZE together pick one page of rows from the service.
        mInstallService.getHistoricalOrder(String.valueOf(userId), str,expressState,pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<InstallHistoricalOrderListBean>() {
                    @Override
                    public void accept(InstallHistoricalOrderListBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only the error callback rolls pageNum back; a reply whose state is not
                        // "200" keeps the raised number, so after such a reply for page 2 the next
                        // load-more asks for page 3.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<InstallHistoricalOrderListBean.ListBean> list = bean.getList();
                            // An empty load-more page changes nothing on screen. A refresh that
                            // returns no rows clears the old rows.
                            if (list != null && (!isLoadMore || !list.isEmpty())) {
                                if (isLoadMore) {
                                    mView.addHistoricalOrders(list);
                                } else {
                                    mView.refreshHistoricalOrders(list);
                                }
                            }
                        } else {
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                        if (isLoadMore) {
                            pageNum--;
                        }
                    }
                });

    }

    @Override
    public void getFilterData() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer type = mView.getFilterType();
        // pageNum is not sent here, so a later load-more continues from the last
        // getHistoricalOrder page, not from this result.
        mInstallService.getFilterData(userId, type, 0,0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        mView.hideLoadingDialog();
                        // The raw JsonObject is turned back into text and decoded by a new Gson
                        // into the same list bean that getHistoricalOrder uses; if decoding
                        // throws, RxJava passes the exception to the error consumer below, which
                        // shows the network-error toast.
                        String json = jsonObject.toString();
                        InstallHistoricalOrderListBean bean = new Gson().fromJson(json, InstallHistoricalOrderListBean.class);
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<InstallHistoricalOrderListBean.ListBean> list = bean.getList();
                            // Only a null list is skipped; an empty list still replaces the rows
                            // on screen, clearing them.
                            if (list != null) {
                                mView.refreshHistoricalOrders(list);
                            }
                        } else {
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void changeExcessState(Integer orderNo, Integer state) {
        // The current user from the view is sent with the order and the new state; changeSuccess
        // runs only on "200", while the reply's desc is toasted for every reply that arrives.
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        mInstallService.changeDispatchExcessState(orderNo, userId, state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(),"200")) {
                            mView.changeSuccess();
                        }
                        ToastUtils.showShort(bean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    private void initService() {
        // Only the constructor calls this, so the service stays the same until onDestroy clears
        // it.
        mInstallService = NetWorkApi.getInstallService();
    }
}
