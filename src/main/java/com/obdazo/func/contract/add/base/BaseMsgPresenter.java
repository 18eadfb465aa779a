/*
 * Loads and saves the basic-info part of a contract. getBaseMsg fills the form from the server.
 * getRenewDept and getRenewer fill the two pick lists, the second filtered by the department the
 * view reports as chosen. commitBaseMsg reads every form value from the view and sends it in one
 * request. Each request shows a loading dialog, runs on an IO thread, delivers on the main thread
 * and is bound to the fragment lifecycle, with success meaning a state string equal to "200".
 */
package com.obdazo.func.contract.add.base;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.contract.ContractAddOrEditBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetBaseMsgBean;
import com.obdazo.data.remote.contract.GetRenewDeptBean;
import com.obdazo.data.remote.contract.GetRenewerBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BaseMsgPresenter implements BaseMsgContract.Presenter {
    private BaseMsgContract.View mView;
    private ContractService mService;

    /**
     * Fragment lifecycle transformer, composed into every request so that subscriptions end with
     * the fragment.
     */
    private final LifecycleTransformer mLifecycle;

    /**
     * Hands itself to the view through setPresenter before reading the lifecycle, so the view
     * already holds this presenter when asked.
     */
    public BaseMsgPresenter(BaseMsgContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getBaseMsg() {
        // The dialog stays up until one of the two callbacks hides it, which each does as its
        // first step.
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer contractId = mView.getContractId();
        mService.getBaseMsg(userId, contractId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetBaseMsgBean>() {
                    @Override
                    public void accept(GetBaseMsgBean getBaseMsgBean) throws Exception {
                        mView.hideLoadingDialog();
                        // StringUtils.equals treats a null state as unequal, so a missing state is
                        // reported like any other failure, using the server's description.
                        if (StringUtils.equals("200", getBaseMsgBean.getState())) {
                            mView.setBaseMsg(getBaseMsgBean.getContract());
                        } else {
                            ToastUtils.showShort(getBaseMsgBean.getDesc());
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
    public void getRenewDept() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer companyId = mView.getCompanyId();
        mService.getRenewDept(userId, companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetRenewDeptBean>() {
                    @Override
                    public void accept(GetRenewDeptBean getRenewDeptBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals("200", getRenewDeptBean.getState())) {
                            List<GetRenewDeptBean.ListBean> list = getRenewDeptBean.getList();
                            // A null or empty list only shows the no-data toast. The view's setter
                            // is not called, so the list it held before stays in place.
                            if (CollectionUtils.isNotEmpty(list)) {
                                mView.setRenewDeptData(list);
                            } else {
                                ToastUtils.showShort(R.string.desc_no_data);
                            }
                        } else {
                            ToastUtils.showShort(getRenewDeptBean.getDesc());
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
    public void getRenewer() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer companyId = mView.getCompanyId();
        // Read from the view when this runs, so the renewer list follows whichever department is
        // selected at that moment.
        Integer renewDeptId = mView.getRenewDeptId();
        mService.getRenewer(userId, companyId, renewDeptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetRenewerBean>() {
                    @Override
                    public void accept(GetRenewerBean getRenewerBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals("200", getRenewerBean.getState())) {
                            List<GetRenewerBean.ListBean> list = getRenewerBean.getList();
                            if (CollectionUtils.isNotEmpty(list)) {
                                mView.setRenewerData(list);
                            } else {
                                ToastUtils.showShort(R.string.desc_no_data);
                            }
                        } else {
                            ToastUtils.showShort(getRenewerBean.getDesc());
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
    public void commitBaseMsg() {
        mView.showLoadingDialog();
        Integer contractId = mView.getContractId();
        Integer userId = mView.getUserId();
        Integer companyId = mView.getCompanyId();
        String contractNum = mView.getContractNum();
        String contractName = mView.getContractName();
        String contractPrincipal = mView.getContractPrincipal();
        String IDNum = mView.getIDNum();
        String phone = mView.getPhone();
        String salesmanName = mView.getSalesmanName();
        String businessUnit = mView.getBusinessUnit();
        String contractExpirationDate = mView.getContractExpirationDate();
        String contractStartDate = mView.getContractStartDate();
        String contractEndDate = mView.getContractEndDate();
        Integer settlementMethod = mView.getSettlementMethod();
        Integer prepaymentPeriod = mView.getPrepaymentPeriod();
        String prepaymentPeriodUnit = mView.getPrepaymentPeriodUnit();
        String billingMonth = mView.getBillingMonth();
        String billingDate = mView.getBillingDate();
        Integer renewDeptId = mView.getRenewDeptId();
        Integer renewerId = mView.getRenewerId();
        Double claimAmount = mView.getClaimAmount();
        // Arguments are matched by position. contractNum goes after billingDate here, not in the
        // order the values were read above, so any change must follow the service's parameter list
        // exactly.
        mService.commitBaseMsg(contractId, userId, companyId, contractName, contractPrincipal, IDNum, phone, contractStartDate, contractEndDate,
                settlementMethod, prepaymentPeriod, prepaymentPeriodUnit, billingMonth, billingDate, contractNum, renewDeptId, renewerId, claimAmount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ContractAddOrEditBean>() {
                    @Override
                    public void accept(ContractAddOrEditBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only a "200" state passes the returned contract id to the view. The
                        // server's description is shown as a toast in both cases, so the user sees
                        // either its confirmation or its reason for refusing.
                        if (StringUtils.equals("200", bean.getState())) {
                            mView.commitSuccess(bean.getContractId());
                        }
                        ToastUtils.showShort(bean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network or parse failure the dialog is hidden, the error is logged
                        // and a generic message is shown. commitSuccess is not called, so the form
                        // stays open.
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    /**
     * Drops the view and service references. Calling any request method afterwards would fail on
     * the null view.
     */
    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
