/*
 * Submits the invoice form that ApplyInvoiceMsgFragment shows. On commit it shows a loading
 * dialog, reads every field through the View interface and sends them in one InvoiceService
 * request on the io scheduler, handling the answer on the main thread within the fragment's
 * lifecycle. A state of "200" leads to saveSuccess with the returned id; any other outcome shows a
 * toast. onDestroy drops the view and service references.
 */
package com.obdazo.func.invoice.apply;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.invoice.CommitInvoiceMsgBean;
import com.obdazo.data.remote.invoice.InvoiceService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ApplyInvoiceMsgPresenter implements ApplyInvoiceMsgContract.Presenter {

    private ApplyInvoiceMsgContract.View mView;
    private InvoiceService mService;
    /**
     * Taken once in the constructor from the view's getFragmentLifecycle and applied to each
     * request.
     */
    private final LifecycleTransformer mLifecycle;

    public ApplyInvoiceMsgPresenter(ApplyInvoiceMsgContract.View v) {
        mView = v;
        // Registers itself with the view first, so the fragment's mPresenter is set as soon as
        // construction returns.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getInvoiceService();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        // After this both fields are null, so commitInvoiceMsg must not run once the fragment's
        // view is destroyed.
        mView = null;
        mService = null;
    }

    @Override
    public void commitInvoiceMsg() {
        // Both the success and the error consumer hide this dialog again.
        mView.showLoadingDialog();
        // All values are read on the calling thread before the request starts; null codes and a
        // null amount are passed on unchanged.
        Integer userId = mView.getUserId();
        Integer companyId = mView.getCompanyId();
        Integer invoiceId = mView.getInvoiceId();
        Integer invoiceType = mView.getInvoiceType();
        Integer invoiceAttribution = mView.getInvoiceAttribution();
        Integer receivingMethod = mView.getReceivingMethod();
        String companyName = mView.getCompanyName();
        String VATNum = mView.getVATNum();
        String payeeName = mView.getPayeeName();
        String payeePhoneNum = mView.getPayeePhoneNum();
        String payeeAddress = mView.getPayeeAddress();
        String bankName = mView.getBankName();
        String bankAccount = mView.getBankAccount();
        String registeredAddress = mView.getRegisteredAddress();
        String registeredPhoneNumber = mView.getRegisteredPhoneNumber();
        Double invoiceAmount = mView.getInvoiceAmount();
        // invoiceId comes before companyId here and receivingMethod sits near the end, the order
        // that InvoiceService.commitInvoiceMsg takes, which differs from the order the values were
        // read.
        mService.commitInvoiceMsg(userId, invoiceId, companyId, invoiceType, invoiceAttribution, companyName,
                VATNum, payeeName, payeePhoneNum, payeeAddress, bankName, bankAccount, registeredAddress, registeredPhoneNumber,
                receivingMethod, invoiceAmount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<CommitInvoiceMsgBean>() {
                    @Override
                    public void accept(CommitInvoiceMsgBean commitInvoiceMsgBean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only the state string "200" counts as success; any other state shows the
                        // server's desc text instead.
                        if (StringUtils.equals(commitInvoiceMsgBean.getState(), "200")) {
                            mView.saveSuccess(commitInvoiceMsgBean.getInvoiceId());
                        } else {
                            ToastUtils.showShort(commitInvoiceMsgBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        // Transport or parsing failures end here and show a generic network-error
                        // message after logging.
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }
}
