/*
 * Fetches pages of site drafts and deletes drafts for the fragment's view. pageNum is the only
 * state kept across calls: a refresh resets it to 1, load more advances it, and a failed load more
 * steps it back so the next attempt retries the same page. Every request shows the loading dialog,
 * subscribes on io, observes on the main thread, is bound to the view's lifecycle and hides the
 * dialog when it ends. After onDestroy the view and service are null, so any further call would
 * hit a null reference.
 */
package com.obdazo.func.contract.site.draft;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetSiteDraftBoxListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SiteDraftBoxPresenter implements SiteDraftBoxContract.Presenter {

    private SiteDraftBoxContract.View mView;
    private ContractService mService;
    /**
     * Pages start at 1, which is the first page requested.
     */
    private int pageNum = 1;
    private final LifecycleTransformer mLifecycle;

    public SiteDraftBoxPresenter(SiteDraftBoxContract.View view) {
        mView = view;
        view.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }

    @Override
    public void getDraftBoxList(boolean isRefresh, boolean isLoadMore) {
        // isRefresh is never read, so isLoadMore alone picks the page. Example: after a refresh
        // that loads page 1, two load-mores request pages 2 and 3, and the next refresh goes back
        // to 1.
        if (isLoadMore) {
            pageNum += 1;
        } else {
            pageNum = 1;
        }
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer companyId = mView.getCompanyId();
        mService.getSiteDraftBoxList(userId, companyId, pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetSiteDraftBoxListBean>() {
                    @Override
                    public void accept(GetSiteDraftBoxListBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<GetSiteDraftBoxListBean.ListBean> list = bean.getList();
                            // On load more, a null or empty list changes nothing in the view, so rows
                            // already shown stay in place; a refresh always replaces the shown rows.
                            if (isLoadMore) {
                                if (list != null && !list.isEmpty()) {
                                    mView.loadMoreData(list);
                                }
                            } else {
                                // A null list becomes an empty one, so refreshList can take its
                                // size. That size is then 0, which blocks further load-more.
                                mView.refreshList(list != null ? list : new ArrayList<GetSiteDraftBoxListBean.ListBean>());
                            }
                        } else {
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isLoadMore) {
                            // Undoes the increment so the failed page is requested again next
                            // time. A refresh needs no undo because it always resets to 1.
                            pageNum -= 1;
                        }
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void deleteSite(Integer id) {
        mView.showLoadingDialog();
        mService.deleteDraftBoxSite(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only a 200 state removes the row, but the server's desc is toasted
                        // either way, so a successful delete also shows a message.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            mView.deleteSuccess();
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

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // The fragment calls this from onDestroyView, after which this presenter holds neither a
        // view nor a service.
        mView = null;
        mService = null;
    }
}
