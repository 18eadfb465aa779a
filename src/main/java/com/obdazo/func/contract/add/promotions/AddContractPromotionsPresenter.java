/*
 * Loads a paged list of promotions for a contract and saves a chosen set of promotions, driving
 * the view through AddContractPromostionsContract.View. The constructor registers itself with the
 * view, takes the view's lifecycle transformer and gets the contract service. Both requests run on
 * the io scheduler, report back on the main thread and end with that lifecycle. pageNum is the
 * state shared between refresh and load-more calls. onDestroy clears the view and service, so
 * neither request method may be called after it.
 */
package com.obdazo.func.contract.add.promotions;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetContractPromotionsBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Keeps no list data itself; every result is handed straight to the view.
 */
class AddContractPromotionsPresenter implements AddContractPromostionsContract.Presenter {
    /**
     * One-based number of the page most recently requested, kept across calls so that each
     * load-more asks for the next page.
     */
    private       int                                     pageNum = 1;
    private       AddContractPromostionsContract.View     mView;
    private       ContractService mService;
    /**
     * Captured once in the constructor and composed into both requests, so their subscriptions end
     * with the lifecycle event the view chooses.
     */
    private final LifecycleTransformer                    mLifecycle;

    public AddContractPromotionsPresenter(AddContractPromostionsContract.View view) {
        mView = view;
        // The view gets its presenter reference before the presenter reads anything else from it.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getPromotions(boolean isLoadMore) {
        // A refresh resets to page 1; a load-more advances the page before the request, and a
        // load-more that ends in an error steps pageNum back.
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        mView.showLoadingDialog();
        Integer userId     = mView.getUserId();
        Integer contractId = mView.getContractId();
        // For example, after a refresh pageNum is 1; two load-mores then request pages 2 and 3,
        // each of Constants.PAGE_SIZE items.
        mService.getContractPromotions(userId, contractId, pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(mLifecycle)
                .subscribe(
                        new Consumer<GetContractPromotionsBean>() {
                            @Override
                            public void accept(GetContractPromotionsBean bean) throws Exception {
                                mView.hideLoadingDialog();
                                // Success is the string state "200"; any other state only shows
                                // the server's desc and leaves pageNum advanced, since only the
                                // error consumer steps it back.
                                if (StringUtils.equals(bean.getState(), "200")) {
                                    List<GetContractPromotionsBean.ListBean> list = bean.getList();
                                    // A null or empty list calls neither view method, so even a
                                    // refresh that returns nothing leaves the rows already shown.
                                    if (CollectionUtils.isNotEmpty(list)) {
                                        // isLoadMore is the method parameter, captured by the
                                        // anonymous consumer, which Java allows because it is
                                        // never reassigned.
                                        if (isLoadMore) {
                                            mView.loadMoreData(list);
                                        } else {
                                            mView.refreshList(list);
                                        }
                                    }
                                } else {
                                    ToastUtils.showShort(bean.getDesc());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The dialog is dismissed first in every path, so it never stays
                                // on screen after a failure.
                                mView.hideLoadingDialog();
                                if (isLoadMore) {
                                    // If page 3 fails, pageNum returns to 2, so the next load-more
                                    // asks for page 3 again.
                                    pageNum--;
                                }
                                LogUtils.e(throwable);
                                ToastUtils.showShort(R.string.desc_network_error);
                            }
                        });
    }

    @Override
    public void addPromotions() {
        mView.showLoadingDialog();
        Integer userId     = mView.getUserId();
        Integer contractId = mView.getContractId();
        // The promotions string from the view is sent as-is; any format or emptiness check is left
        // to the view or server.
        String  promotions = mView.getPromotions();
        mService.saveContractPromotions(userId, contractId, promotions)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                               @Override
                               public void accept(UsualBean usualBean) throws Exception {
                                   mView.hideLoadingDialog();
                                   if (StringUtils.equals(usualBean.getState(), "200")) {
                                       // The view is told of success only when the state is "200";
                                       // otherwise the server's desc is shown and the view stays
                                       // open.
                                       mView.saveSuccess();
                                   } else {
                                       ToastUtils.showShort(usualBean.getDesc());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.hideLoadingDialog();
                                LogUtils.e(throwable);
                                ToastUtils.showShort(R.string.desc_network_error);
                            }
                        });
    }

    @Override
    public void onDestroy() {
        // After this, any further call or callback that reaches mView or mService would throw a
        // NullPointerException.
        mView = null;
        mService = null;
    }

    /**
     * No start-up work; the first load is triggered by the view.
     */
    @Override
    public void onStart() {

    }

    /**
     * The service instance comes from NetWorkApi and is held until onDestroy.
     */
    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
