/*
 * Loads a contract's bills page by page and deletes bills through ContractService, handing the
 * results to a BillListContract.View. Each request runs on the io scheduler, is delivered on the
 * main thread, and is bound to the fragment's lifecycle by the transformer taken at construction.
 * pageNum is the only state kept between calls: a fresh load resets it to 1 and each load-more
 * raises it by one. The constructor registers the presenter with its view, so creating it is
 * enough to connect the two.
 */
package com.obdazo.func.contract.executing.bill;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.BillListBean;
import com.obdazo.data.remote.contract.ContractService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class BillListPresenter implements BillListContract.Presenter {


    private BillListContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private ContractService mService;
    /**
     * Page index sent to the server, counting from 1.
     */
    private int pageNum = 1;

    protected BillListPresenter(BillListContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
        // The view must supply its lifecycle transformer already at construction; the same
        // transformer is reused for every request.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getBillList(boolean isLoadMore) {
        if (isLoadMore) {
            // The page number goes up before the request; a failed load-more steps it back so
            // that page is requested again the next time.
            pageNum=pageNum+1;
        }else {
            pageNum = 1;
        }
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer contractId = mView.getContractId();
        String selectBillStateString = mView.getSelectBillStateString();
        // Filters are read from the view at call time, so the tags selected just before the call
        // are included.
        mService.getBillList(userId, contractId, selectBillStateString, pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<BillListBean>() {
                    @Override
                    public void accept(BillListBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Success is the state string "200"; an empty or null list goes to noData
                        // whether it came from a first load or a load-more.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<BillListBean.ListBean> list = bean.getList();
                            if (list == null || list.isEmpty()) {
                                mView.noData();
                            } else {
                                if (isLoadMore) {
                                    mView.loadMoreData(list);
                                } else {
                                    mView.refreshList(list);
                                }
                            }

                        } else {
                            // Any other state also clears the list, and the server's desc is
                            // shown.
                            mView.noData();
                            ToastUtils.showShort(bean.getDesc());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (isLoadMore) {
                            pageNum = pageNum - 1;
                        }
                        // The error path leaves the rows already shown untouched and shows only a
                        // network-error toast.
                        mView.hideLoadingDialog();
                        LogUtils.e(e);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void deleteBill(Integer billId) {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        mService.deleteBill(userId, billId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only state "200" removes the row; the server's desc is shown in both
                        // cases.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            mView.deleteSuccess();
                        }
                        ToastUtils.showShort(bean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(e);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Called from the fragment's onDestroyView; after it the presenter holds no view or
        // service.
        mView = null;
        mService = null;
    }
}
