/*
 * Loads one contract's bills from the charge service a page at a time and hands each page to the
 * view, either replacing the list or appending to it. pageNum is kept between calls, so a
 * load-more made before any refresh asks for page 2. The request runs on the IO scheduler, its
 * result is handled on the main thread, and the view's lifecycle transformer is applied. The
 * loading dialog is hidden on success and on failure.
 */
package com.obdazo.func.charge.add.associate;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.charge.ChargeService;
import com.obdazo.data.remote.charge.GetBillListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectBillPresenter implements SelectBillContract.Presenter {

    private SelectBillContract.View mView;
    private ChargeService mService;
    private final LifecycleTransformer mLifecycle;

    /**
     * Page of the most recent request. It starts at 1, a refresh resets it, and each load-more
     * raises it before the request is sent.
     */
    private int pageNum = 1;

    /**
     * Registers itself with the view at once, so the view holds the reference to this presenter.
     * The lifecycle transformer is read once here and reused for every request.
     */
    protected SelectBillPresenter(SelectBillContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);

        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Once this runs, getBillList would fail on the null view or service, so the view must not
        // ask for bills after calling onDestroy.
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getChargeService();
    }

    @Override
    public void getBillList(final boolean isLoadMore) {
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }

        mView.showLoadingDialog();

        Integer contractId = mView.getContractId();
        mService.getBillList(contractId, pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetBillListBean>() {
                    @Override
                    public void accept(GetBillListBean bean) throws Exception {
                        mView.hideLoadingDialog();

                        // The state is compared as text, and a null state does not equal "200", so
                        // it falls through to the toast branch.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<GetBillListBean.ListBean> list = bean.getList();
                            // An empty or missing page leaves the list as it is on load-more; a
                            // refresh that finds nothing clears the old rows.
                            if (list == null || list.isEmpty()) {
                                if (!isLoadMore) {
                                    mView.refreshList(new ArrayList<GetBillListBean.ListBean>());
                                }
                                return;
                            }
                            if (isLoadMore) {
                                mView.loadMoreData(list);
                            } else {
                                mView.refreshList(list);
                            }
                        } else {
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        // Undoes the increment made for this failed load-more so that a retry asks
                        // for the same page. From page 3, a failing load-more moves pageNum to 4
                        // and then back to 3.
                        if (isLoadMore) {
                            pageNum--;
                        }
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

}
