/*
 * Loads a contract's services page by page and posts the chosen counts for a site. Work runs on
 * the io scheduler and results arrive on the main thread. The fragment builds it; the constructor
 * registers it through setPresenter and takes the fragment's lifecycle transformer once, so every
 * request stops when the fragment pauses. pageNum is the only paging state. Both requests show the
 * loading dialog and hide it on success and on error. A state other than "200" shows the
 * response's desc text, and a thrown error is logged and shows a network error text.
 */
package com.obdazo.func.contract.site.service;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetContractServiceListBean;
import com.obdazo.data.remote.contract.PostSiteServiceBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SiteAddServicePresenter implements SiteAddServiceContract.Presenter {
    private SiteAddServiceContract.View mView;
    /**
     * Taken once in the constructor, after setPresenter, and reused for every request.
     */
    private final LifecycleTransformer mLifecycle;
    private ContractService mService;
    /**
     * Pages are counted from 1.
     */
    private int pageNum = 1;

    public SiteAddServicePresenter(SiteAddServiceContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getContractServiceList(boolean loadMoreData) {
        // For example, after pages 1 and 2 a load-more asks for page 3, while any refresh goes
        // back to 1.
        if (loadMoreData) {
            // The page number moves forward before the request and back if it fails, so a failed
            // load-more asks for that page again next time.
            pageNum += 1;
        } else {
            pageNum = 1;
        }
        mView.showLoadingDialog();
        Integer contractId = mView.getContractId();

        // The request sends the contract id, page and page size. compose comes after observeOn, so
        // the lifecycle limit applies to delivery on the main thread.
        mService.getContractServiceList(contractId, pageNum, Constants.PAGE_SIZE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(mLifecycle).subscribe(new Consumer<GetContractServiceListBean>() {
            @Override
            public void accept(GetContractServiceListBean getContractServiceListBean) throws Exception {
                mView.hideLoadingDialog();
                // Only the state string "200" counts as success; StringUtils.equals treats a null
                // state as not equal.
                if (StringUtils.equals(getContractServiceListBean.getState(), "200")) {
                    List<GetContractServiceListBean.ListBean> list = getContractServiceListBean.getList();
                    // An empty or null load-more page leaves the list untouched, so the fragment's
                    // last page size is not updated either; an empty refresh clears the list.
                    if (list != null && !list.isEmpty()) {
                        if (loadMoreData) {
                            mView.loadMoreData(list);
                        } else {
                            mView.refreshList(list);
                        }
                    } else if (!loadMoreData) {
                        mView.refreshList(new ArrayList<GetContractServiceListBean.ListBean>());
                    }
                } else {
                    // pageNum stays advanced in this case; only the error consumer below steps it
                    // back.
                    ToastUtils.showShort(getContractServiceListBean.getDesc());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.hideLoadingDialog();
                if (loadMoreData) {
                    pageNum -= 1;
                }
                LogUtils.e(throwable);
                ToastUtils.showShort(R.string.desc_network_error);
            }
        });
    }

    @Override
    public void addSiteService() {
        mView.showLoadingDialog();
        // The body carries the user id, a tag of 0, the site id as customer id, and the non-zero
        // counts gathered by the view.
        PostSiteServiceBean bean = new PostSiteServiceBean();
        bean.setUserId(mView.getUserId());
        bean.setTag(0);
        bean.setCustomerId(mView.getSiteId());
        bean.setServices(mView.getSelectedServiceList());
        mService.addSiteServiceMsg(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(mLifecycle).subscribe(new Consumer<UsualBean>() {
            @Override
            public void accept(UsualBean usualBean) throws Exception {
                mView.hideLoadingDialog();
                if (StringUtils.equals(usualBean.getState(), "200")) {
                    // The view pops itself off the back stack.
                    mView.addSuccess();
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
    public void onDestroy() {
        // Drops the view and service so the presenter no longer keeps the fragment.
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
