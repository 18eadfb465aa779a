/*
 * Loads the joined promotions of a contract one page at a time for ContractPromotions.View. A
 * refresh requests page 1 and always replaces the list, while a load-more requests the next page
 * and appends only non-empty results. The constructor registers with the view, takes its lifecycle
 * transformer and gets the contract service. The request runs on the io scheduler and reports back
 * on the main thread. pageNum is shared across calls and is stepped back when a load-more fails.
 */
package com.obdazo.func.contract.add.promotions;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetAttenedContractPromotionsBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

class ContractPromotionsPresenter implements ContractPromotions.Presenter {
    /**
     * The page most recently requested, starting at 1; only getJoinedPromotions changes it.
     */
    private       int                         pageNum = 1;
    private       ContractPromotions.View     mView;
    private       ContractService mService;
    /**
     * Composed into every request; the fragment supplies a transformer that disposes at
     * DESTROY_VIEW.
     */
    private final LifecycleTransformer        mLifecycle;

    public ContractPromotionsPresenter(ContractPromotions.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getJoinedPromotions(boolean isLoadMore) {
        // Load-more moves to the next page before the request and refresh returns to page 1; a
        // failed load-more rolls pageNum back.
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        mView.showLoadingDialog();
        Integer userId     = mView.getUserId();
        Integer contractId = mView.getContractId();
        // The userId and contractId come from fragment arguments, and each page holds
        // Constants.PAGE_SIZE items.
        mService.getAttendedContractPromotions(userId, contractId, pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(mLifecycle)
                .subscribe(
                        new Consumer<GetAttenedContractPromotionsBean>() {
                                       @Override
                                       public void accept(GetAttenedContractPromotionsBean bean) throws Exception {
                                           mView.hideLoadingDialog();
                                           // A state other than "200" only shows the server's
                                           // desc; pageNum keeps any load-more advance it has
                                           // made.
                                           if (StringUtils.equals(bean.getState(), "200")) {
                                               List<GetAttenedContractPromotionsBean.ListBean> list = bean.getList();
                                               // An empty load-more page is ignored, so lodeMoreListSize in
                                               // the view keeps its previous value.
                                               if (isLoadMore) {
                                                   if (CollectionUtils.isNotEmpty(list)) {
                                                       mView.loadMoreData(list);
                                                   }
                                               } else {
                                                   // A null list becomes an empty one, so a refresh
                                                   // with no results still clears the rows and sets the
                                                   // view's page size to 0, which stops further
                                                   // load-more.
                                                   mView.refreshList(list != null ? list : new ArrayList<GetAttenedContractPromotionsBean.ListBean>());
                                               }
                                           } else {
                                               ToastUtils.showShort(bean.getDesc());
                                           }
                                       }
                                   },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.hideLoadingDialog();
                                if (isLoadMore) {
                                    // For example, a failed load-more of page 2 sets pageNum back
                                    // to 1, so the next attempt requests page 2 again.
                                    pageNum--;
                                }
                                LogUtils.e(throwable);
                                ToastUtils.showShort(R.string.desc_network_error);
                            }
                        });
    }

    @Override
    public void onDestroy() {
        // After this, a late callback or another call would reach null references; the view's
        // lifecycle transformer is what stops pending callbacks from running.
        mView = null;
        mService = null;
    }

    @Override
    public void onStart() {

    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
