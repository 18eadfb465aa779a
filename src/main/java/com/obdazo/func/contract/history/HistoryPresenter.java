/*
 * Fetches history contracts page by page for the view. Each call reads the user and company ids
 * from the view and shows a loading dialog. It then runs the request on an IO thread and handles
 * the result on the main thread, bound to the view's lifecycle. A successful non-empty page goes
 * to refreshList or loadMoreData, depending on the load mode.
 */
package com.obdazo.func.contract.history;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.contract.ContractListBean;
import com.obdazo.data.remote.contract.ContractService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class HistoryPresenter implements HistoryContract.Presenter {

    private final LifecycleTransformer mLifecycle;
    private HistoryContract.View mView;
    private ContractService mService;

    /**
     * One-based number of the last page requested, shared across calls.
     */
    private int pageNum = 1;

    public HistoryPresenter(HistoryContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getHistoryContractList(boolean isLoadMore) {

        // Starting from a refresh (page 1), three load-mores request pages 2, 3 and 4.
        if (isLoadMore)
            pageNum = pageNum + 1;
        else
            pageNum = 1;

        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer companyId = mView.getCompanyId();
        // Passes the literal "1" and three nulls as fixed filter arguments, alongside the page
        // number and PAGE_SIZE.
        mService.getContractList(userId, companyId, null, null, null, "1", pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ContractListBean>() {
                    @Override
                    public void accept(ContractListBean listBean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only state "200" counts as success; any other state shows the response's
                        // desc as a toast.
                        if (StringUtils.equals(listBean.getState(), "200")) {
                            List<ContractListBean.ListBean> list = listBean.getList();
                            // A null or empty list leaves the view untouched, so lodeMoreListSize
                            // keeps its previous value.
                            if (null != list && !list.isEmpty()) {
                                if (isLoadMore)
                                    mView.loadMoreData(list);
                                else
                                    mView.refreshList(list);
                            }
                        } else ToastUtils.showShort(listBean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        // Rolls the page back so the failed page is retried: if page 3 fails,
                        // pageNum returns to 2 and the next load-more asks for 3 again.
                        if (isLoadMore)
                            pageNum = pageNum - 1;
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After this, no further calls through mView or mService are expected.
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
