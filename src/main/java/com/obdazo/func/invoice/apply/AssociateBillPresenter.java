/*
 * Loads and deletes the charges linked to an invoice record for AssociateBillContract.View. The
 * constructor registers the presenter with the view, takes the view's lifecycle transformer and
 * gets InvoiceService from NetWorkApi. Both requests run on the io scheduler, deliver on the main
 * thread and are bound to that lifecycle through compose. Each request shows the loading dialog
 * before sending and hides it on success or on error. onDestroy clears the view and the service,
 * so neither request method may be called after it.
 */
package com.obdazo.func.invoice.apply;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.invoice.GetAssociatedBillBean;
import com.obdazo.data.remote.invoice.InvoiceService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AssociateBillPresenter implements AssociateBillContract.Presenter {

    /**
     * A raw transformer taken from the view, applied with compose so that a request ends with the
     * fragment lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    private AssociateBillContract.View mView;

    private InvoiceService mService;

    public AssociateBillPresenter(AssociateBillContract.View view) {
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
    public void getAssociatedBill() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer invoiceRecordId = mView.getInvoiceRecordId();
        mService.getAssociatedBill(userId, invoiceRecordId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle).subscribe(new Consumer<GetAssociatedBillBean>() {
            @Override
            public void accept(GetAssociatedBillBean bean) throws Exception {
                mView.hideLoadingDialog();
                // Only a state of "200" counts as success. StringUtils.equals treats a null state
                // as not equal, so a null state falls to the else branch and toasts the
                // description.
                if (StringUtils.equals(bean.getState(), "200")) {
                    List<GetAssociatedBillBean.ListBean> data = bean.getList();
                    // A null or empty list shows a no-data toast and does not call setData, so
                    // rows from an earlier load stay visible.
                    if (data == null || data.isEmpty()) {
                        ToastUtils.showShort(R.string.desc_no_data);
                    } else {
                        mView.setData(data);
                    }
                } else {
                    ToastUtils.showShort(bean.getDesc());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request hides the dialog, logs the throwable and shows a generic
                // network error toast.
                mView.hideLoadingDialog();
                LogUtils.e(throwable);
                ToastUtils.showShort(R.string.desc_network_error);
            }
        });
    }

    @Override
    public void deleteAssociatedBill(Integer id) {
        mView.showLoadingDialog();
        // Only the user id and the link id are sent, without the invoice record id.
        Integer userId = mView.getUserId();
        mService.deleteAssociatedBill(userId, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle).subscribe(new Consumer<UsualBean>() {
            @Override
            public void accept(UsualBean bean) throws Exception {
                mView.hideLoadingDialog();
                if (StringUtils.equals(bean.getState(), "200")) {
                    // The row is removed at the position the view stored; the id passed in here
                    // plays no part in choosing it.
                    mView.deleteSuccess();
                }
                // Unlike the load, this toasts the server description after both success and
                // failure.
                ToastUtils.showShort(bean.getDesc());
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

}
