/*
 * Fetches approval records a page at a time for an ApprovedContract view and lets the user revoke
 * one. The view supplies every input (user, company, approval id and remark) and receives results
 * through the loading dialog calls, refreshList, loadMoreData and success. Apart from the view and
 * the service, the presenter keeps only the page counter. The constructor registers the presenter
 * with the view and reads the view's lifecycle transformer; list requests are composed with it,
 * but revoke is not. Network work runs on the io scheduler and every callback on the Android main
 * thread, and onDestroy must be called when the view goes away.
 */
package com.obdazo.approve;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetApproveListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ApprovedPresenter implements ApprovedContract.Presenter {
    private ContractService mService;
    /**
     * Obtained once from the view in the constructor, so one transformer serves every list request
     * this presenter makes.
     */
    private final LifecycleTransformer mLifecycle;
    private int pageNum = 1;
    private ApprovedContract.View mView;

    public ApprovedPresenter(ApprovedContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getApprovalList(boolean loadMore) {
        if (loadMore) {
            // Load-more moves to the next page before the request; a failed request moves the
            // counter back.
            pageNum++;
        } else {
            // A refresh always restarts from page 1, whatever earlier load-more calls left in the
            // counter.
            pageNum = 1;
        }
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer companyId = mView.getCompanyId();
        // Asks for page pageNum with PAGE_SIZE rows; the third argument is 1 here, where
        // WaitingApprovePresenter passes 0 for its own list.
        mService.getApprovalList(userId, companyId, 1, pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetApproveListBean>() {
                    @Override
                    public void accept(GetApproveListBean getApproveListBean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only a state string of exactly "200" counts as success; any other state,
                        // null included, leads to a toast of the response's desc.
                        if (StringUtils.equals(getApproveListBean.getState(), "200")) {
                            List<GetApproveListBean.ListBean> list = getApproveListBean.getList();
                            if (loadMore) {
                                mView.loadMoreData(list);
                            } else {
                                mView.refreshList(list);
                            }
                        } else {
                            // Example: after pages 1 and 2 have loaded, a load-more raises pageNum
                            // to 3; a non-200 reply drops it back to 2, so the next load-more asks
                            // for page 3 again.
                            if (loadMore) {
                                pageNum--;
                            }
                            ToastUtils.showShort(getApproveListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (loadMore) {
                            pageNum--;
                        }
                        // A transport error rolls back the same way, but shows a fixed
                        // network-error string instead of server text.
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void revoke() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer approvalId = mView.getApprovalId();
        String remark = mView.getRemark();
        // Sends the approval id and remark the view currently holds, with decision code 2, on the
        // same saveApprove call that the waiting list uses with 1 and 0.
        mService.saveApprove(userId, approvalId, 2, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean baseBean) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        // The desc toast shows for success and failure alike; only success is
                        // reported to the view through success().
                        if (StringUtils.equals(baseBean.getState(), "200")) {
                            mView.success();
                        }
                        ToastUtils.showShort(baseBean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After this, any callback that is still pending sees a null view; the revoke callbacks
        // check for it and streams bound to the lifecycle are stopped.
        mView = null;
        mService = null;
    }

    private void initService() {
        // The service is fetched in the constructor, so it is set before any request method can
        // run.
        mService = NetWorkApi.getContractService();
    }
}
