/*
 * Fetches sites for the typed contract name and company from the contract service on an IO thread,
 * and hands a non-empty result list to the view on the main thread. A failing state shows the
 * server's description as a toast, and a request error shows a fixed network message. After
 * onDestroy clears the view and the service, the presenter no longer holds the fragment.
 */
package com.obdazo.func.contract.site.associate;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetSiteListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 关联站点
 */

public class AssociateSitePresenter implements AssociateSiteContract.Presenter{

    private AssociateSiteContract.View mView;
    private ContractService mService;
    /**
     * Taken once in the constructor, so every request in this presenter ends when the view is
     * destroyed.
     */
    private final LifecycleTransformer mLifecycle;

    public AssociateSitePresenter(AssociateSiteContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getSiteList() {
        final String input = mView.getContractName();

        // Empty text sends no request and leaves the list on screen unchanged.
        if(StringUtils.isEmpty(input)) {
            return;
        }
        Integer companyId = mView.getCompanyId();

        mService.getSiteList(input, companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetSiteListBean>() {
                    @Override
                    public void accept(GetSiteListBean bean) throws Exception {
                        // The state is compared as a string; any value other than "200", null
                        // included, goes to the toast branch.
                        if(StringUtils.equals(bean.getState(),"200")){
                            List<GetSiteListBean.ListBean> siteList = bean.getList();
                            // A missing or empty list returns early, so the previous results stay
                            // on screen.
                            if(siteList == null || siteList.isEmpty()) {
                                return;
                            }
                            mView.setCustomerList(siteList);
                        }else{
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors are logged and then shown only as the generic network
                        // message.
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onDestroy() {
        mService = null;
        mView = null;
    }

    private void initService(){
        mService = NetWorkApi.getContractService();
    }
}
