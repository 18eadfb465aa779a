/*
 * Loads the bills associated with a charge page by page and deletes single bills, on behalf of an
 * AssociateBillContract.View. Each request runs on the io scheduler, delivers on the main thread
 * and is bound to the fragment lifecycle through the transformer taken from the view. The view
 * supplies the user and charge ids and receives results through refreshList, loadMoreData and
 * deleteSuccess, with toasts for empty, rejected or failed replies. pageNum is the only state kept
 * between calls and tracks the last page requested.
 */
package com.obdazo.func.charge.add.associate;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.charge.ChargeService;
import com.obdazo.data.remote.charge.GetAssociatedBillListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AssociateBillPresenter implements AssociateBillContract.Presenter {

    private AssociateBillContract.View mView;
    private ChargeService mService;

    /**
     * Obtained from the view once at construction and applied to every request with compose.
     */
    private final LifecycleTransformer mLifecycle;

    public AssociateBillPresenter(AssociateBillContract.View view) {
        mView = view;
        // Hands itself to the view here, so constructing the presenter is all the wiring the view
        // needs.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    private void initService() {
        mService = NetWorkApi.getChargeService();
    }


    //从1开始
    private int pageNum = 1;

    @Override
    public void getBillList(boolean isLoadMore) {

        if (isLoadMore) {
            // The page counter is advanced before the request and rolled back if the load-more
            // fails, so the same page is requested again next time.
            pageNum++;
        } else {
            // A refresh always restarts from page one; after pages 1 to 3 were loaded, the next
            // refresh asks for page 1 and replaces the whole list.
            pageNum = 1;
        }
        mView.showLoadingDialog();

        Integer userId = mView.getUserId();
        Integer chargeId = mView.getChargeId();
        mService.getAssociatedBillList(userId, chargeId, pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetAssociatedBillListBean>() {
                    @Override
                    public void accept(GetAssociatedBillListBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Success is recognised only by the state string "200"; any other state
                        // shows the server's desc as a toast.
                        if (StringUtils.equals(bean.getState(), "200")) {


                            List<GetAssociatedBillListBean.ListBean> list = bean.getList();
                            if (list != null && !list.isEmpty()) {
                                if (isLoadMore) {
                                    mView.loadMoreData(list);
                                } else {
                                    mView.refreshList(list);
                                }
                            } else {
                                // An empty or null page leaves the adapter untouched, so the rows
                                // already shown stay in place.
                                ToastUtils.showShort(R.string.desc_no_data);
                            }

                        } else {
                            if (isLoadMore) {
                                pageNum--;
                            }
                            ToastUtils.showShort(bean.getDesc());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(e);
                        if (isLoadMore) {
                            pageNum--;
                        }
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void deleteBill(Integer id) {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        mService.deleteBill(userId, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            // The row is removed only on state "200", while the server's desc is
                            // shown as a toast whatever the state.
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
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Clearing the references lets the finished fragment be collected; the view calls this
        // from onDestroyView.
        mView = null;
        mService = null;
    }
}
