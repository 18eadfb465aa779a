/*
 * Runs the invoice list and delete requests for an InvoiceManagementContract view and passes the
 * results back to it. The constructor registers itself with the view and takes the view's
 * lifecycle transformer, which every request is composed with so its stream is tied to the
 * fragment's lifecycle. Each request is subscribed on the io scheduler and handled on the Android
 * main thread. A reply counts as success only when its state string equals "200". pageNum is the
 * only paging state; onDestroy drops the view and the service.
 */
package com.obdazo.func.invoice;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.invoice.GetInvoiceListBean;
import com.obdazo.data.remote.invoice.InvoiceService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InvoiceManagementPresenter implements InvoiceManagementContract.Presenter {
    private InvoiceManagementContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private InvoiceService mService;

    /**
     * The one-based page number last requested. Every refresh resets it to 1.
     */
    private int pageNum = 1;

    public InvoiceManagementPresenter(InvoiceManagementContract.View invoiceListFragment) {
        mView = invoiceListFragment;
        // Registering here is how the view obtains its presenter. InvoicedFragment creates the
        // presenter but never stores the new instance itself.
        mView.setPresenter(this);
        // The transformer is read once, so every request from this presenter is bound to the
        // lifecycle of this one view.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getInvoiceService();
    }

    @Override
    public void getInvoiceList(final boolean isLoadMore) {
        // Example: after a refresh, pageNum is 1. Two successful load-mores then request pages 2
        // and 3, and a pull-to-refresh asks for page 1 again.
        if (isLoadMore) {
            // Incremented before the request and rolled back on a network failure, so a failed
            // load-more asks for that page again on the next attempt.
            pageNum++;
        } else {
            pageNum = 1;
        }
        // Each path through the two callbacks below hides this dialog again.
        mView.showLoadingDialog();
        //创建参数集合
        Integer userId = mView.getUserId();
        // The view's getters are read before the request is built. Getters that return null pass
        // null filters to the service.
        Integer companyId = mView.getCompanyId();
        Integer status = mView.getStatus();
        Integer invoiceTag = mView.getInvoiceTag();
        Integer applicantId = mView.getApplicantId();
        Double invoiceAmount = mView.getInvoiceAmount();
        String applicationTime = mView.getApplicationTime();
        String issuingTime = mView.getIssuingTime();
        //进行请求
        mService.getInvoiceList(userId, companyId, status, invoiceTag, applicantId, invoiceAmount, applicationTime, issuingTime, pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetInvoiceListBean>() {
                               @Override
                               public void accept(GetInvoiceListBean bean) throws Exception {
                                   mView.hideLoadingDialog();
                                   // StringUtils.equals accepts null, so a missing state is
                                   // treated as a failed reply instead of throwing.
                                   if (StringUtils.equals(bean.getState(), "200")) {
                                       List<GetInvoiceListBean.ListBean> list = bean.getList();
                                       // An empty load-more page only shows a toast; the view is not
                                       // called, so the current list and its page-size count stay as
                                       // they are. An empty refresh also clears the list.
                                       if (list == null || list.isEmpty()) {
                                           ToastUtils.showShort(R.string.desc_no_data);
                                           if (!isLoadMore) {
                                               // A null list is replaced with a new empty
                                               // ArrayList, so refreshList never receives null.
                                               mView.refreshList(list == null ? new ArrayList<GetInvoiceListBean.ListBean>() : list);
                                           }
                                       } else {
                                           if (isLoadMore) {
                                               mView.loadMoreData(list);
                                           } else {
                                               mView.refreshList(list);
                                           }
                                       }
                                   } else {
                                       // For a non-200 state, the server's description is shown
                                       // and the view's list is left untouched.
                                       ToastUtils.showShort(bean.getDesc());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable e) throws Exception {
                                   // Receives errors signalled by the request stream, as opposed
                                   // to replies that carry a non-200 state.
                                   mView.hideLoadingDialog();
                                   LogUtils.e(e);
                                   // Network errors are logged and shown as a generic message;
                                   // a failed load-more moves pageNum back.
                                   if (isLoadMore) {
                                       pageNum--;
                                   }
                                   ToastUtils.showShort(R.string.desc_network_error);
                               }
                           }
                );
    }

    @Override
    public void deleteInvoice(Integer invoiceId) {
        // Deletion sends only the user id and the invoice id; the view's filter getters are not
        // read.
        mView.showLoadingDialog();
        //创建参数集合
        Integer userId = mView.getUserId();
        //进行请求
        mService.deleteInvoice(userId, invoiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                               @Override
                               public void accept(UsualBean bean) throws Exception {
                                   mView.hideLoadingDialog();
                                   // Only a "200" reply tells the view to remove the row at its
                                   // stored position.
                                   if (StringUtils.equals(bean.getState(), "200")) {
                                       mView.deleteSuccess();
                                   }
                                   // The server description is shown for both outcomes: as
                                   // confirmation on success and as the reason on failure.
                                   ToastUtils.showShort(bean.getDesc());
                               }
                           }
                        , new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable e) throws Exception {
                                   mView.hideLoadingDialog();
                                   LogUtils.e(e);
                                   ToastUtils.showShort(R.string.desc_network_error);
                               }
                           }
                );
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Both references are cleared here. After this, getInvoiceList and deleteInvoice would
        // read null fields.
        mView = null;
        mService = null;
    }
}
