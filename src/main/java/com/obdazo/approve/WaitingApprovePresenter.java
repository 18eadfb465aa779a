/*
 * Drives the waiting-approval screen: it fetches pages of pending items and posts agree or
 * disagree decisions through ContractService, pulling every input from the view. Besides the view
 * and the service, its only state is the page counter, which getApprovalList(false) resets and
 * getApprovalList(true) advances, with a rollback on failure. List requests are composed with the
 * view's lifecycle transformer; decision requests are not, and their callbacks check for a null
 * view instead. A decision the server accepts calls the view's success(), which leads back into
 * getApprovalList(false).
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

public class WaitingApprovePresenter implements WaitingApproveContract.Presenter {
    private ContractService mService;
    private int pageNum = 1;
    private WaitingApproveContract.View mView;
    /**
     * Taken from the view once, in the constructor; every list request reuses it.
     */
    private final LifecycleTransformer mLifecycle;

    public WaitingApprovePresenter(WaitingApproveContract.View view) {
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
            // The page number goes up before the call; a failed call moves it back.
            pageNum++;
        } else {
            // A refresh restarts at page 1 regardless of earlier load-more calls.
            pageNum = 1;
        }
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer companyId = mView.getCompanyId();
        // The third argument is 0 here, where ApprovedPresenter passes 1 for its list; pageNum and
        // PAGE_SIZE select the slice.
        mService.getApprovalList(userId, companyId, 0, pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetApproveListBean>() {
                    @Override
                    public void accept(GetApproveListBean getApproveListBean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only state "200" is success; a null or other state falls to the else
                        // branch and the server's desc is toasted.
                        if (StringUtils.equals(getApproveListBean.getState(), "200")) {
                            List<GetApproveListBean.ListBean> list = getApproveListBean.getList();
                            if (loadMore) {
                                mView.loadMoreData(list);
                            } else {
                                mView.refreshList(list);
                            }
                        } else {
                            // Example: pageNum was 2, load-more made it 3 and the reply failed, so
                            // it returns to 2 and the fragment's next load-more requests page 3
                            // again.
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
                        // A transport error rolls back the same way, but toasts a fixed
                        // network-error string instead of server text.
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void agree() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        // getApprovalId returns the id of the row clicked last in the fragment.
        Integer approvalId = mView.getApprovalId();
        // Decision 1 means agree, with no remark: agree never asks for one. This call is not
        // lifecycle-bound, so its callbacks check for a view cleared by onDestroy.
        mService.saveApprove(userId, approvalId, 1, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean baseBean) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(baseBean.getState(), "200")) {
                            mView.success();
                        }
                        // The desc toast appears whether or not the state is 200.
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
    public void disagree() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer approvalId = mView.getApprovalId();
        // The remark must already be stored in the view; the fragment stores the dialog's text
        // before calling disagree.
        String remark = mView.getRemark();
        // Decision 0 with the view's remark; otherwise the same request and callbacks as agree.
        mService.saveApprove(userId, approvalId, 0, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean baseBean) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoadingDialog();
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
        // Callbacks that are still pending find a null view after this and return.
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
