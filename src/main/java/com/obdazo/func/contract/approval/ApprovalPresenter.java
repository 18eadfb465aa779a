/*
 * Fetches pages of contracts under approval for the user and company the view reports, and hands
 * them to the view either as a new list or as an extra page. pageNum is the only paging state: a
 * refresh resets it to 1, and a load-more raises it before the request. Replies pass through the
 * view's lifecycle transformer and are observed on the main thread, and only a state of "200"
 * counts as success. onDestroy drops the view and the service.
 */
package com.obdazo.func.contract.approval;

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

public class ApprovalPresenter implements ApprovalContract.Presenter {

    private ApprovalContract.View mView;
    private ContractService mService;
    /**
     * Page to request next; starts at 1, the same value a refresh sets.
     */
    private int pageNum = 1;
    private final LifecycleTransformer mLifecycle;

    public ApprovalPresenter(ApprovalContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getUnderApproveContractList(final boolean isLoadMore) {
        // The counter moves up before the request and is rolled back when a load-more request fails.
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer companyId = mView.getCompanyId();
        // The three nulls and "3" are passed unchanged on every call; only the page number varies
        // between requests.
        mService.getContractList(userId, companyId, null, null, null,
                "3", pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ContractListBean>() {
                    @Override
                    public void accept(ContractListBean contractListBean) throws Exception {
                        // Hidden before the state check so the dialog closes on any reply.
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(contractListBean.getState(), "200")) {
                            List<ContractListBean.ListBean> data = contractListBean.getList();
                            // An empty refresh clears the old rows; an empty load-more page
                            // leaves the view as it is.
                            if (data == null || data.isEmpty()) {
                                if (!isLoadMore) {
                                    mView.refreshList(new ArrayList<ContractListBean.ListBean>());
                                }
                                // An empty load-more page keeps pageNum at its raised value.
                                return;
                            }
                            if (isLoadMore) {
                                mView.loadMoreData(data);
                            } else {
                                mView.refreshList(data);
                            }
                        } else {
                            // A non-"200" state shows the server's desc and leaves the list
                            // untouched.
                            ToastUtils.showShort(contractListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        if (isLoadMore) {
                            // Example: loading more from page 2 asks for page 3; if that fails,
                            // pageNum returns to 2, so the next attempt asks for page 3 again.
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
}
