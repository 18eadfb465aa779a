/*
 * Fetches the lease product list one page at a time and saves the user's chosen amounts, driving
 * the view through AddLeaseProductContract.View. Both requests run on the io scheduler, report
 * back on the main thread and are composed with the view's lifecycle transformer; the loading
 * dialog is hidden on every outcome. pageNum is the one piece of state shared across calls: it
 * resets to 1 on a fresh load and advances on load-more.
 */
package com.obdazo.func.contract.add.single;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetLeaseProductBean;
import com.obdazo.data.remote.contract.PostLeaseProductBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class AddLeaseProductPresenter implements AddLeaseProductContract.Presenter {
    /**
     * Taken once in the constructor from getFragmentLifecycle, after setPresenter has handed this
     * presenter to the view.
     */
    private final LifecycleTransformer mLifecycle;
    private AddLeaseProductContract.View mView;
    private ContractService mService;
    /**
     * Number of the page last requested, starting at 1.
     */
    private int pageNum = 1;

    public AddLeaseProductPresenter(AddLeaseProductContract.View addLeaseProductFragment) {
        mView = addLeaseProductFragment;
        addLeaseProductFragment.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getLeaseProductList(boolean isLoadMore) {
        if (isLoadMore) {
            // The page number is advanced before the request and is rolled back on a network
            // error, so the same page is requested on the next try.
            pageNum++;
        } else {
            // A fresh load restarts from the first page, and refreshList then replaces all rows.
            pageNum = 1;
        }
        mView.showLoadingDialog();
        Integer usedId = mView.getUserId();
        Integer companyId = mView.getCompanyId();
        // Example: after the initial load, the first load-more asks for page 2 and the next one
        // for page 3, each with Constants.PAGE_SIZE as the page size.
        Observable<GetLeaseProductBean> result = mService.getLeaseProductList(usedId, companyId, pageNum, Constants.PAGE_SIZE);
        result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetLeaseProductBean>() {
                    @Override
                    public void accept(GetLeaseProductBean getLeaseProductBean) throws Exception {
                        mView.hideLoadingDialog();
                        // The state is compared as a string; StringUtils.equals returns false
                        // rather than throwing when the state is null.
                        if (StringUtils.equals(getLeaseProductBean.getState(), "200")) {
                            List<GetLeaseProductBean.ListBean> list = getLeaseProductBean.getList();
                            // An empty or null page reaches neither view method, so the fragment's
                            // last page size and rows stay as they were.
                            if (CollectionUtils.isNotEmpty(list)) {
                                if (isLoadMore) {
                                    mView.loadMoreData(list);
                                } else {
                                    mView.refreshList(list);
                                }
                            }
                        } else {
                            ToastUtils.showShort(getLeaseProductBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isLoadMore) {
                            pageNum--;
                        }
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void saveLeaseProduct() {
        mView.showLoadingDialog();
        PostLeaseProductBean postBody = new PostLeaseProductBean();
        postBody.setUserId(mView.getUserId());
        postBody.setCompanyId(mView.getCompanyId());
        // getContractId returns null when no contract id was passed in the arguments.
        postBody.setContractId(mView.getContractId());
        // Only rows with a nonzero amount are included, and there may be none.
        List<PostLeaseProductBean.DeviceTypeBean> deviceTypeList = mView.getSelectedLeaseProducts();
        postBody.setDeviceType(deviceTypeList);
        Observable<UsualBean> result = mService.saveLeaseProduct(postBody);
        result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            // The view posts the completion event and leaves the screen.
                            mView.saveSuccess();
                        } else {
                            ToastUtils.showShort(usualBean.getDesc());
                        }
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

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Drops the view and service references once the fragment's view is destroyed.
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
