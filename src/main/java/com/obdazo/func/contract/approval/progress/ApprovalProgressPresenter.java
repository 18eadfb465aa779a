/*
 * Loads the approval flow for one contract. getApproveProgress shows the loading dialog, reads the
 * user and contract ids from the view, and calls the contract service on the io scheduler,
 * delivering the result on the main thread. The lifecycle transformer taken from the view in the
 * constructor cuts the stream off at the view's chosen event. A "200" state with a non-empty flow
 * list goes to setData. Any other state toasts the server's description, and errors are logged and
 * shown as a network message.
 */
package com.obdazo.func.contract.approval.progress;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.contract.ApproveScheduleBean;
import com.obdazo.data.remote.contract.ContractService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ApprovalProgressPresenter implements ApprovalProgressContract.Presenter {
    private ApprovalProgressContract.View mView;
    private ContractService mService;
    private final LifecycleTransformer mLifecycle;

    public ApprovalProgressPresenter(ApprovalProgressContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }


    @Override
    public void getApproveProgress() {
        mView.showLoadingDialog();
        final Integer userId = mView.getUserId();
        final Integer contractId = mView.getOrderId();
        mService
                .getApproveSchedule(userId, contractId, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ApproveScheduleBean>() {
                    @Override
                    public void accept(ApproveScheduleBean bean) throws Exception {
                        // Dismissing the dialog before the state check closes it on success and on
                        // a server-reported failure alike.
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            ApproveScheduleBean.ApprovalBean approval = bean.getApproval();
                            List<ApproveScheduleBean.ApprovalBean.FlowBean> flow = approval.getFlow();
                            // A null or empty flow leaves the list as it was and shows no message.
                            if (flow == null || flow.isEmpty()) return;

                            mView.setData(flow);
                        } else {
                            ToastUtils.showShort(bean.getDesc());
                        }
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
        // With both fields null, a later call to getApproveProgress would fail, so this ends the
        // presenter's use.
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }

}
