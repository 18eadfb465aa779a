/*
 * Fetches the contract's product pages and posts the user's selection for a single-product view.
 * Construction registers the presenter with the view, takes the view's lifecycle transformer and
 * gets the contract service. Each request shows the loading dialog, runs on the io scheduler,
 * delivers results on the main thread and hides the dialog in both callbacks. Success is a
 * response state of "200"; any other state shows the response's desc as a toast. The page counter
 * is the only state shared across calls.
 */
package com.obdazo.func.contract.site.single;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetContractSingleProductBean;
import com.obdazo.data.remote.contract.PostSingleProductBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class SiteAddSingleProductPresenter implements SiteAddSingleProductContract.Presenter {
    private SiteAddSingleProductContract.View mView;
    private ContractService mService;
    /**
     * 1-based page number of the last requested page; a refresh resets it to 1 and each load-more
     * adds 1.
     */
    private int pageNum = 1;
    private final LifecycleTransformer mLifecycle;

    public SiteAddSingleProductPresenter(SiteAddSingleProductContract.View mSingleView) {
        this.mView = mSingleView;
        mView.setPresenter(this);
        // setPresenter runs first, so the view already holds this presenter when it is asked for
        // the lifecycle transformer.
        this.mLifecycle = mView.getFragmentLifecycle();
        initService();
    }


    @Override
    public void getContractSingleProduct(boolean isLoadMore) {
        if (isLoadMore) {
            // The page counter goes up before the request; it is rolled back if the request
            // fails, but not if the page comes back empty.
            pageNum = pageNum + 1;
        } else {
            pageNum = 1;
        }
        mView.showLoadingDialog();
        Integer uid = mView.getUserId();
        Integer sid = mView.getSiteId();
        mService.getContractSingleProduct(uid, sid, pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetContractSingleProductBean>() {
                    @Override
                    public void accept(GetContractSingleProductBean it) throws Exception {
                        mView.hideLoadingDialog();
                        // StringUtils.equals is null-safe, so a missing state counts as failure
                        // instead of throwing.
                        if (StringUtils.equals(it.getState(), "200")) {
                            List<GetContractSingleProductBean.ListBean> list = it.getList();
                            // An empty or missing page leaves the shown list and the view's
                            // last-page size untouched.
                            if (list == null || list.isEmpty()) {
                                return;
                            }
                            if (isLoadMore) {
                                mView.loadMoreData(list);
                            } else {
                                mView.refreshList(list);
                            }
                        } else {
                            if (isLoadMore) {
                                // Undoes the earlier increment, so a retry asks for the same page.
                                // For example, page 3 failing sets the counter back to 2, and the
                                // next load-more requests 3 again.
                                pageNum = pageNum - 1;
                            }
                            ToastUtils.showShort(it.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(it);
                        if (isLoadMore) {
                            pageNum = pageNum - 1;
                        }
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void addSingleProduct() {
        mView.showLoadingDialog();
        PostSingleProductBean postSingleProductBean = new PostSingleProductBean();
        postSingleProductBean.setUserId(mView.getUserId());
        // tag is fixed at 0, while status takes the view's source value, which the fragment reads
        // from its "tag" argument.
        postSingleProductBean.setTag(0);
        postSingleProductBean.setStatus(mView.getSource());
        postSingleProductBean.setCustomerId(mView.getSiteId());
        postSingleProductBean.setContractId(mView.getContractId());
        // One entry per selected unit, each with count 1, as built by the view.
        postSingleProductBean.setSingleItems(mView.getSelectedProductList());
        mService.saveSiteSingleProduct(postSingleProductBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean it) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(it.getState(), "200")) {
                            mView.addSuccess();
                        } else {
                            ToastUtils.showShort(it.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(it);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Drops the view and service references; the fragment calls this from onDestroyView.
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }

}
