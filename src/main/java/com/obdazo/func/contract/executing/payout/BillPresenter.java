/*
 * Loads the billable sites for a contract and submits the sites the user picks as a bill. Each
 * request reads its inputs from the view when it is called and shows the loading dialog. It runs
 * the call on an IO thread, delivers the result on the main thread, and passes it through the
 * view's lifecycle transformer so the subscription ends with the view. A state of "200" counts as
 * success, any other state toasts the server's description, and an error toasts a network message.
 * The constructor registers the presenter with the view, and onDestroy drops the view and service
 * references.
 */
package com.obdazo.func.contract.executing.payout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.contract.BillBean;
import com.obdazo.data.remote.contract.BillBean.SitesBean;
import com.obdazo.data.remote.contract.CommitBillBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.PostBillMsgBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class BillPresenter implements BillContract.Presenter {

    /**
     * Nullable because onDestroy clears it; every method here dereferences it without a check, so
     * none may run after onDestroy.
     */
    @Nullable
    private BillContract.View mView;
    /**
     * Read once in the constructor and composed into both requests, so a response that arrives
     * after the view's lifecycle event is discarded rather than delivered to a torn-down view.
     */
    private final LifecycleTransformer mLifecycle;
    private ContractService mService;

    public BillPresenter(BillContract.View view) {
        mView = view;
        // setPresenter runs before getFragmentLifecycle, so the view already holds this presenter
        // when it is asked for its transformer.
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

    /**
     * Sends the user, contract, deadline, remaining service days, prepayment time and its unit as
     * query values, and hands the returned site list to the view.
     */
    @Override
    public void getTotalAmount() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer contractId = mView.getContractId();
        String timeDesc = mView.getDeadline();
        Integer remainDay = mView.getServiceDaysRemaining();
        Double prepaidTime = mView.getPrepaymentTime();
        String unit = mView.getUnit();
        mService.getBill(userId, contractId, timeDesc, remainDay, prepaidTime, unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<BillBean>() {
                    @Override
                    public void accept(BillBean billBean) throws Exception {
                        mView.hideLoadingDialog();
                        String state = billBean.getState();
                        // StringUtils.equals accepts a null state, so a missing state falls to the
                        // else branch and toasts the description.
                        if (StringUtils.equals("200", state)) {
                            List<SitesBean> sitesBeans = billBean.getSites();
                            // A null or empty site list leaves whatever the view already shows
                            // untouched, and nothing tells the user.
                            if (CollectionUtils.isNotEmpty(sitesBeans)) {
                                mView.setData(sitesBeans);
                            }
                        } else {
                            ToastUtils.showShort(billBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(e);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    /**
     * Copies the same contract values as getTotalAmount, plus the payment method, the bill amount
     * and the selected sites, into one request body, then calls commitSuccess on the view when the
     * state is "200".
     */
    @Override
    public void commit() {
        mView.showLoadingDialog();
        PostBillMsgBean postBillMsgBean = new PostBillMsgBean();
        postBillMsgBean.setUserId(mView.getUserId());
        postBillMsgBean.setContractId(mView.getContractId());
        postBillMsgBean.setSettlementMethod(mView.getPaymentMethod());
        postBillMsgBean.setDaysRemaining(mView.getServiceDaysRemaining());
        postBillMsgBean.setPrepaidTime(mView.getPrepaymentTime());
        postBillMsgBean.setPrepaidTiimeUnit(mView.getUnit());
        postBillMsgBean.setBillingAmount(mView.getBillAmount());
        postBillMsgBean.setDeadline(mView.getDeadline());
        // The sites come from the view's current selection, so the selection must be made before
        // commit is called.
        postBillMsgBean.setSites(mView.getSelectedBill());
        mService.commitBill(postBillMsgBean).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(mLifecycle).
                subscribe(new Consumer<CommitBillBean>() {
                    @Override
                    public void accept(CommitBillBean commitBillBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(commitBillBean.getState(), "200")) {
                            mView.commitSuccess();
                        } else {
                            ToastUtils.showShort(commitBillBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(e);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });

    }

    /**
     * Clears both references; a later getTotalAmount or commit would throw because mView and
     * mService are used unguarded.
     */
    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }


}
