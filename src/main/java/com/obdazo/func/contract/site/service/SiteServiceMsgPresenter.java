/*
 * Loads a site's service entries page by page and deletes single entries through the contract
 * network service, handing every result to the view. The constructor registers itself with the
 * view, reads the view's lifecycle transformer once and builds the service, so both requests can
 * run right after construction. Each request runs on the io scheduler, delivers on the main thread
 * and passes through that transformer. The loading dialog is shown before each request and hidden
 * in both callbacks. pageNum is the one piece of state kept between calls, and refresh, load-more
 * and a failed load-more each move it.
 */
package com.obdazo.func.contract.site.service;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetSiteServiceListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SiteServiceMsgPresenter implements SiteServiceMsgContract.Presenter {
    /**
     * Applied to every request via compose, so each subscription ends when the view's lifecycle
     * transformer ends it.
     */
    private final LifecycleTransformer mLifecycle;
    private SiteServiceMsgContract.View mView;
    private ContractService mService;
    /**
     * One-based page number shared by all list requests; e.g. a refresh asks for page 1, and two
     * load-mores after it ask for pages 2 and 3.
     */
    private int pageNum = 1;

    public SiteServiceMsgPresenter(SiteServiceMsgContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void getSiteServiceList(boolean isRefresh, boolean isLoadMore) {
        // Only isLoadMore decides the page: load-more advances it before the request, and any
        // other call restarts at page 1.
        if (isLoadMore) pageNum += 1;
        else pageNum = 1;
        mView.showLoadingDialog();
        // The ids are read from the view on each call rather than cached in the presenter.
        Integer userId = mView.getUserId();
        Integer customerId = mView.getSiteId();
        mService.getSiteServiceList(userId, customerId, pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetSiteServiceListBean>() {
                    @Override
                    public void accept(GetSiteServiceListBean getSiteServiceListBean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only a state of "200" touches the list; any other state shows the
                        // response's description as a short toast instead.
                        if (StringUtils.equals(getSiteServiceListBean.getState(), "200")) {
                            List<GetSiteServiceListBean.ListBean> list = getSiteServiceListBean.getList();
                            // An empty or missing load-more page changes nothing; an empty
                            // refresh clears the previous rows.
                            if (list == null || list.isEmpty()) {
                                if (!isLoadMore) mView.refreshList(new ArrayList<GetSiteServiceListBean.ListBean>());
                                return;
                            }
                            // A load-more page is appended to the rows already shown, while a
                            // refresh replaces them all.
                            if (isLoadMore) {
                                mView.loadMoreData(list);
                            } else {
                                mView.refreshList(list);
                            }
                        } else {
                            ToastUtils.showShort(getSiteServiceListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        // A failed load-more steps back, so the next one asks for the same page.
                        if (isLoadMore) pageNum -= 1;
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void deleteSiteService(Integer did) {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        mService.deleteSiteService(userId, did)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            // deleteSuccess runs only on "200", but the response description is
                            // toasted in both cases, so the user sees the server's message either
                            // way.
                            mView.deleteSuccess();
                        }
                        ToastUtils.showShort(usualBean.getDesc());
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

    /**
     * Both request methods dereference mView and mService, so neither may be started after this.
     */
    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    /**
     * The service is fetched from NetWorkApi once per presenter; onDestroy is the only other place
     * that changes it.
     */
    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
