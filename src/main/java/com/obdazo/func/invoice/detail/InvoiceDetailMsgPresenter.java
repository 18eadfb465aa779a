/*
 * Loads one invoice's details from the network for the detail view. The constructor links itself
 * to the view and takes the view's lifecycle transformer. getInvoiceDetailMsg then shows a loading
 * dialog and requests the invoice on an IO thread. Back on the main thread it either passes the
 * invoice to setData or shows a toast. onDestroy drops the view and service references.
 */
package com.obdazo.func.invoice.detail;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.invoice.GetInvoiceDetailMsgBean;
import com.obdazo.data.remote.invoice.InvoiceService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class InvoiceDetailMsgPresenter implements InvoiceDetailMsgContract.Presenter {

    private final LifecycleTransformer mLifecycle;
    private InvoiceDetailMsgContract.View mView;
    private InvoiceService mService;

    public InvoiceDetailMsgPresenter (InvoiceDetailMsgContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // The transformer is taken once at construction and applied through compose, so the
        // request stream is tied to the fragment's lifecycle in the way that transformer defines.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }


    private void initService() {
        mService = NetWorkApi.getInvoiceService();
    }

    @Override
    public void getInvoiceDetailMsg() {
        mView.showLoadingDialog();
        Integer invoiceId = mView.getInvoiceId();
        mService.getInvoiceDetailMsg(invoiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetInvoiceDetailMsgBean>() {
                    @Override
                    public void accept(GetInvoiceDetailMsgBean getInvoiceDetailMsgBean) throws Exception {
                        mView.hideLoadingDialog();
                        // The state is compared as text, so only the exact string "200" counts as
                        // success; any other state, including null, shows the server's desc
                        // instead of the data.
                        if (StringUtils.equals(getInvoiceDetailMsgBean.getState(), "200")) {
                            mView.setData(getInvoiceDetailMsgBean.getInvoice());
                        } else {
                            ToastUtils.showShort(getInvoiceDetailMsgBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors also close the dialog, so it is hidden on both the success path
                        // and the error path before any toast appears.
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);

                    }
                });
    }

    @Override
    public void commitInvoiceDetailMsg() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // After this, getInvoiceDetailMsg would fail with a NullPointerException, so no request
        // may start once the presenter is destroyed.
        mView = null;
        mService = null;
    }
}
