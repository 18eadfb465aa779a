/*
 * Pages the services of one contract into a ServiceMsgContract.View and deletes single services.
 * pageNum is the only state kept between calls: a refresh resets it to 1, a load-more advances it,
 * and a failed load-more steps it back so the same page is asked for again. Requests run on the io
 * scheduler, results return on the main thread, and the view's lifecycle transformer ends them
 * along with the view.
 */
package com.obdazo.func.contract.add.service;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetContractServiceListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ServiceMsgPresenter implements ServiceMsgContract.Presenter {

    private ContractService mService;
    private ServiceMsgContract.View mView;
    private final LifecycleTransformer mLifecycle;
    /**
     * One-based index of the page last requested, shared by refresh and load-more.
     */
    private int pageNum = 1;

    public ServiceMsgPresenter(ServiceMsgContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getServiceList(final boolean isLoadMore) {
        if (isLoadMore) {
            // The page number goes up before the request and is rolled back if the request fails;
            // an empty page keeps it.
            pageNum++;
        } else {
            pageNum = 1;
        }

        mView.showLoadingDialog();
        Integer contractId = mView.getContractId();

        // Constants.PAGE_SIZE items per page. If it were 10, the first load-more after a refresh
        // would ask for page 2, items 11 to 20.
        mService.getContractServiceList(contractId, pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetContractServiceListBean>() {
                    @Override
                    public void accept(GetContractServiceListBean getContractServiceListBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(getContractServiceListBean.getState(), "200")) {
                            List<GetContractServiceListBean.ListBean> listBeans = getContractServiceListBean.getList();
                            // noData is called for both refresh and load-more, without telling the
                            // view which of the two it was.
                            if (listBeans == null || listBeans.isEmpty()) {
                                mView.noData();
                            } else {
                                if (isLoadMore) {
                                    mView.loadMoreData(listBeans);
                                } else {
                                    mView.refreshList(listBeans);
                                }
                            }
                        } else {
                            // A rejected load-more rolls the page back, so retrying asks for the
                            // same page.
                            if (isLoadMore) {
                                pageNum--;
                            }
                            ToastUtils.showShort(getContractServiceListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network failure on load-more rolls the page back the same way as a
                        // rejected response.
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
    public void deleteService(Integer id) {
        mView.showLoadingDialog();
        mService.deleteContractService(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        // deleteSuccess is called only for state "200", but the server's desc is
                        // toasted in either case.
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            mView.deleteSuccess();
                        }
                        ToastUtils.showShort(usualBean.getDesc());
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
    public void onDestroy() {
        // Nulling both references leaves the presenter unusable once the view is gone.
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
