/*
 * Connects the bill edit view to the contract network service. Each request reads its ids from the
 * view, and for a submit also the amounts. It then shows a loading dialog, runs the call on the io
 * scheduler and delivers the result on the main thread. Both requests are tied to the fragment
 * lifecycle through the transformer captured at construction. A state of "200" counts as success;
 * any other state shows the server's desc text, and a thrown error is logged and shown as a
 * generic network message.
 */
package com.obdazo.func.contract.executing.bill;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetEditBillDetailBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

class BillEditDetailPresenter implements BillEditDetailContract.Presenter {

    private BillEditDetailContract.View mView;
    private ContractService mService;
    private final LifecycleTransformer mLifecycle;

    protected BillEditDetailPresenter(BillEditDetailContract.View view){

        mView = view;
        // Registering with the view first lets the fragment reach this presenter from its
        // callbacks.
        mView.setPresenter(this);
        // Captured once and applied with compose on both requests, so a response arriving after
        // the fragment's lifecycle has ended is not delivered to the view.
        mLifecycle = mView.getFragmentLifecycle();

        initService();

    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }

    /**
     * 获取账单详情里面的信息
     */
    @Override
    public void getBillDetail() {

        mView.showLoadingDialog();

        Integer userId = mView.getUserId();
        Integer billId = mView.getBillId();

        mService.getEditBillDetail(userId, billId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetEditBillDetailBean>() {
                    @Override
                    public void accept(GetEditBillDetailBean billDetailBean) throws Exception {

                        // The dialog is hidden before the state check, so it closes on both the
                        // success and the failure branch.
                        mView.hideLoadingDialog();

                        // StringUtils.equals treats a null state as unequal, so a response without
                        // a state falls through to the toast branch.
                        if (StringUtils.equals(billDetailBean.getState(), "200")) {

                            mView.setData(billDetailBean.getContractBillingRecord());

                        } else {
                            ToastUtils.showShort(billDetailBean.getDesc());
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

    /**
     * 提交撤改信息
     */
    @Override
    public void commitBillData() {

        mView.showLoadingDialog();

        Integer userId = mView.getUserId();
        Integer billId = mView.getBillId();
        // An empty amount row yields null here and is passed to the service as null.
        Double badDebtsAmount = mView.getBadDebtsAmount();
        Double discountAmount = mView.getDiscountAmount();

        mService.editBillDetail(userId, billId, badDebtsAmount, discountAmount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();

                        if (StringUtils.equals(usualBean.getState(), "200")) {

                            // Only a "200" state reaches commitSuccess, which pops the edit
                            // fragment; on any other state the screen stays open with its edits.
                            mView.commitSuccess();

                        } else {
                            ToastUtils.showShort(usualBean.getDesc());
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

    /**
     * Called from the fragment's onDestroyView; it holds no work of its own.
     */
    @Override
    public void onDestroy() {

    }
}
