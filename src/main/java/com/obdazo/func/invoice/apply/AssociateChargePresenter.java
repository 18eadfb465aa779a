/*
 * Sends a single request that links a charge to an invoice record, using the ids and amount read
 * from AssociateChargeContract.View at the moment associateCharge is called. The constructor
 * registers the presenter with the view and takes its lifecycle transformer. The call runs on the
 * io scheduler, delivers on the main thread and is bound to that lifecycle. onDestroy drops the
 * view and service references.
 */
package com.obdazo.func.invoice.apply;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.invoice.InvoiceService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AssociateChargePresenter implements AssociateChargeContract.Presenter {

    private final LifecycleTransformer mLifecycle;

    private AssociateChargeContract.View mView;

    private InvoiceService mService;

    public AssociateChargePresenter(AssociateChargeContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
        this.mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getInvoiceService();
    }

    @Override
    public void associateCharge() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer invoiceRecordId = mView.getInvoiceRecordId();
        // feeId and amount are null when no charge has been chosen or the amount text is empty or
        // not a number, and they are passed to addAssociatedBill as they are.
        Integer feeId = mView.getFeeId();
        Double amount = mView.getAmount();
        mService.addAssociatedBill(userId, invoiceRecordId, feeId, amount).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle).subscribe(new Consumer<UsualBean>() {
            @Override
            public void accept(UsualBean bean) throws Exception {
                mView.hideLoadingDialog();
                // A state of "200" makes the view pop back and shows no toast. Any other state,
                // null included, toasts the server description and keeps the form open.
                if (StringUtils.equals(bean.getState(), "200")) {
                    mView.associateSuccess();
                } else {
                    ToastUtils.showShort(bean.getDesc());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request hides the dialog, logs the throwable and shows the generic
                // network error toast, leaving the form filled in.
                mView.hideLoadingDialog();
                LogUtils.e(throwable);
                ToastUtils.showShort(R.string.desc_network_error);
            }
        });
    }

}
