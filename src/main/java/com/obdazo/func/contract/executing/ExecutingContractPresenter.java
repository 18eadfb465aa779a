/*
 * Loads the executing contract list a page at a time for ExecutingContract.View, reading the user,
 * company and filter values from the view on each call. A refresh resets the page counter to one
 * and hands rows to refreshList; a load-more advances it and hands rows to loadMoreData. The
 * request runs on an io thread, its result comes back on the main thread, and the view's lifecycle
 * transformer can cut the stream off. After onDestroy releases the view and service, no further
 * request may be made.
 */
package com.obdazo.func.contract.executing;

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

import java.util.ArrayList;
import java.util.List;

public class ExecutingContractPresenter implements ExecutingContract.Presenter {


    private ContractService mService;
    /**
     * Taken once in the constructor, so the view must already be able to supply it when it
     * constructs this presenter.
     */
    private final LifecycleTransformer mLifecycle;
    /**
     * One-based index of the page last requested.
     */
    private int pageNum = 1;
    private ExecutingContract.View mView;

    public ExecutingContractPresenter(ExecutingContract.View view) {
        mView = view;
        // Registers this presenter with the view before anything else, so the view holds it from
        // construction on.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }


    @Override
    public void getExecutingContractList(boolean isLoadMore) {
        // The counter changes before the request is sent, and a failed load-more rolls it back.
        if (isLoadMore) {
            // For example, after a refresh pageNum is 1; a load-more sends page 2, and if that
            // request errors the handler below returns it to 1.
            pageNum++;
        } else {
            pageNum = 1;
        }
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer companyId = mView.getCompanyId();
        String customerName = mView.getCustomerName();
        String contractNum = mView.getContractNum();
        Integer contractState = mView.getContractState();
        mService.getContractList(userId, companyId, customerName, contractNum, contractState, "0", pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ContractListBean>() {
                    @Override
                    public void accept(ContractListBean contractListBean) throws Exception {
                        mView.hideLoadingDialog();
                        // Success is judged by the body's state string being "200";
                        // StringUtils.equals tolerates a null state, which counts as failure, and
                        // the body's desc is shown instead.
                        if (StringUtils.equals(contractListBean.getState(), "200")) {
                            List<ContractListBean.ListBean> list = contractListBean.getList();
                            // A null or empty list leaves the current rows and the view's
                            // page-size count unchanged on load-more; a refresh clears the rows.
                            if (list != null && !list.isEmpty()) {
                                if (isLoadMore) {
                                    mView.loadMoreData(list);
                                } else {
                                    mView.refreshList(list);
                                }
                            } else if (!isLoadMore) {
                                // The empty list also sets the view's last-page size to 0, so the
                                // next load-more shows the no-more-data message without a request.
                                mView.refreshList(new ArrayList<ContractListBean.ListBean>());
                            }
                        } else {
                            ToastUtils.showShort(contractListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only errors from the request stream arrive here. A non-200 answer does
                        // not roll back the page counter; only this path does.
                        mView.hideLoadingDialog();
                        if (isLoadMore) {
                            pageNum--;
                        }
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }


    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }

}
