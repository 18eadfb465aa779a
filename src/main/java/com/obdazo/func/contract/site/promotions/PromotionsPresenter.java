/*
 * Pages through a site's joined promotions for the list fragment. pageNum is the only state kept
 * across calls: a refresh resets it to 1, and a load-more moves it forward one page. Each request
 * runs on the io scheduler, returns on the main thread and ends when the view pauses. Non-empty
 * pages are handed to refreshList or loadMoreData.
 */
package com.obdazo.func.contract.site.promotions;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetAttendedSitePromotionsListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PromotionsPresenter implements PromotionsContract.Presenter {

    private ContractService mService;
    private PromotionsContract.View mView;
    private final LifecycleTransformer mLifecycle;

    /**
     * Page last requested, starting at 1.
     */
    private int pageNum = 1;

    public PromotionsPresenter(PromotionsContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getJoinedPromotions(boolean loadMore) {
        if (loadMore) {
            // The page advances before the request and is rolled back if the load-more fails.
            pageNum++;
        } else {
            pageNum = 1;
        }

        // Captured so the error callback can tell whether a newer call has moved pageNum since
        // this one.
        final int requestedPage = pageNum;
        mView.showLoadingDialog();

        Integer userId = mView.getUserId();
        Integer siteId = mView.getSiteId();

        mService.getAttendedPromotionsList(userId, siteId, pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetAttendedSitePromotionsListBean>() {
                    @Override
                    public void accept(GetAttendedSitePromotionsListBean usualBean) throws Exception {
                        mView.hideLoadingDialog();

                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            List<GetAttendedSitePromotionsListBean.ListBean> listBeans = usualBean.getList();

                            // An empty page reaches neither view method, so the shown rows and the
                            // fragment's last page size stay as before.
                            if (listBeans != null && !listBeans.isEmpty()) {
                                if (loadMore) {
                                    mView.loadMoreData(listBeans);
                                } else {
                                    mView.refreshList(listBeans);
                                }
                            }
                        } else {
                            ToastUtils.showShort(usualBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        // Steps back only if pageNum is still the page this call asked for. For
                        // example, a load-more from page 2 requests page 3; if it fails, pageNum
                        // returns to 2, so the next load-more asks for page 3 again. If a refresh
                        // has since reset pageNum to 1, it is left alone.
                        if (loadMore && pageNum == requestedPage) {
                            pageNum--;
                        }
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Releases the view and service when the fragment's view is destroyed.
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
