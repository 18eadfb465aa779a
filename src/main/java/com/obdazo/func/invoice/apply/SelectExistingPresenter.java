/*
 * Pages through saved invoice profiles matching the view's search text, calling InvoiceService on
 * the io scheduler. Replies are handled on the main thread under the fragment lifecycle
 * transformer. pageNum tracks the page and goes back by one whenever a load more fails, whether
 * the server rejects it or the network errors. A successful reply replaces or extends the view's
 * rows, and an empty result shows a no-data toast.
 */
package com.obdazo.func.invoice.apply;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.invoice.GetExistingInvoiceBean;
import com.obdazo.data.remote.invoice.InvoiceService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectExistingPresenter implements SelectExistingInvoiceContract.Presenter {
    private int pageNum = 1;
    private SelectExistingInvoiceContract.View mView;
    private InvoiceService mService;
    private final LifecycleTransformer mLifecycle;

    public SelectExistingPresenter(SelectExistingInvoiceContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // Every request is composed with this transformer, so replies stop when the fragment's
        // lifecycle ends.
        mLifecycle = mView.getFragmentLifecycle();
        iniService();
    }

    private void iniService() {
        mService = NetWorkApi.getInvoiceService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getExistingInvoiceList(final boolean isLoadMore) {
        if (isLoadMore) {
            // Advances before the request; a failed request steps it back.
            pageNum++;
        } else {
            pageNum = 1;
        }

        mView.showLoadingDialog();
        String inputContent = mView.getInputContent();
        // The request carries the trimmed search text, the page number and PAGE_SIZE. Work runs on
        // the io scheduler and results come back on the main thread.
        mService.getExistingInvoice(inputContent, pageNum, Constants.PAGE_SIZE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(mLifecycle).subscribe(new Consumer<GetExistingInvoiceBean>() {
            @Override
            public void accept(GetExistingInvoiceBean getExistingInvoiceBean) throws Exception {
                mView.hideLoadingDialog();
                if (StringUtils.equals(getExistingInvoiceBean.getState(), "200")) {
                    List<GetExistingInvoiceBean.ListBean> list = getExistingInvoiceBean.getList();
                    if (list != null && !list.isEmpty()) {
                        if (isLoadMore) {
                            mView.loadMoreData(list);
                        } else {
                            mView.refreshList(list);
                        }
                    } else {
                        // On a refresh, an empty or null result still goes through refreshList
                        // with a new empty list, so stale rows from the previous search disappear.
                        // On load more the shown rows stay as they are.
                        if (!isLoadMore) {
                            mView.refreshList(new ArrayList<GetExistingInvoiceBean.ListBean>());
                        }
                        ToastUtils.showShort(R.string.desc_no_data);
                    }
                } else {
                    if (isLoadMore) {
                        // A rejected load more undoes the increment, so retrying asks for the same
                        // page.
                        pageNum--;
                    }
                    ToastUtils.showShort(getExistingInvoiceBean.getDesc());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.hideLoadingDialog();
                if (isLoadMore) {
                    pageNum--;
                }
                LogUtils.e(throwable);
                ToastUtils.showShort(R.string.desc_network_error);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Drops the view and service references.
        mView = null;
        mService = null;
    }
}
