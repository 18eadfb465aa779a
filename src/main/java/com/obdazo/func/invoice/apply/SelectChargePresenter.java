/*
 * Fetches pages of charge records through InvoiceService and feeds them to
 * SelectChargeContract.View. Each call reads every filter from the view, tracks the page number in
 * pageNum, and runs the request on the io scheduler. The reply is handled on the main thread,
 * bound to the fragment lifecycle transformer. A successful reply either replaces or extends the
 * view's list. Server errors show the reply's desc, and network errors show a generic toast.
 */
package com.obdazo.func.invoice.apply;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.invoice.GetChargeBean;
import com.obdazo.data.remote.invoice.InvoiceService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SelectChargePresenter implements SelectChargeContract.Presenter {
    /**
     * Holds the 1-based page number of the last request. A refresh resets it to 1 and load more
     * raises it by one.
     */
    private int pageNum = 1;
    private SelectChargeContract.View mView;
    private InvoiceService mService;
    private final LifecycleTransformer mLifecycle;

    protected SelectChargePresenter(SelectChargeContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // The lifecycle transformer is fetched once here and applied to every request, so replies
        // stop being delivered when the fragment's lifecycle ends.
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
    public void getChargeList(final boolean isLoadMore) {
        if (isLoadMore) {
            // The page advances before the request; a failed load more steps it back so the next
            // try asks for the same page.
            pageNum++;
        } else {
            // A refresh always asks for page 1, whatever was loaded before.
            pageNum = 1;
        }

        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer contractId = mView.getContractId();
        String contractName = mView.getContractName();
        String contractNum = mView.getContractNum();
        Double minAmount = mView.getMinAmount();
        Double maxAmount = mView.getMaxAmount();
        String beginTime = mView.getBeginTime();
        String endTime = mView.getEndTime();
        Integer chargeMethod = mView.getChargeMethod();

        // Filters and paging travel in a fixed argument order, with PAGE_SIZE as the page length.
        // The request runs off the main thread, and both callbacks run on the main thread because
        // they touch views.
        mService.getChargeList(userId, contractId, contractName, contractNum, minAmount, maxAmount, beginTime, endTime, chargeMethod, pageNum, Constants.PAGE_SIZE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(mLifecycle).subscribe(new Consumer<GetChargeBean>() {
            @Override
            public void accept(GetChargeBean getChargeBean) throws Exception {
                mView.hideLoadingDialog();
                // The state must equal the string "200". A null state or any other value takes the
                // error branch and shows getDesc().
                if (StringUtils.equals(getChargeBean.getState(), "200")) {
                    List<GetChargeBean.ListBean> list = getChargeBean.getList();
                    // A null list, or an empty list on load more, changes nothing; a refresh with an
                    // empty list clears the rows.
                    if (list != null && (!list.isEmpty() || !isLoadMore)) {
                        if (isLoadMore) {
                            mView.loadMoreData(list);
                        } else {
                            mView.refreshList(list);
                        }
                    }
                } else {
                    ToastUtils.showShort(getChargeBean.getDesc());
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
        // Drops the view and service references once the fragment's view is gone.
        mView = null;
        mService = null;
    }
}
