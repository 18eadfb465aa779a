/*
 * Loads and saves a site's base details for its view. The constructor registers itself through
 * setPresenter and takes the view's lifecycle transformer at once, so the view must already answer
 * getFragmentLifecycle when it is passed in. Each request reads its ids and fields from the view,
 * runs the network call on the io scheduler, delivers results on the main thread and is bound by
 * that transformer. Both requests show the loading dialog first and hide it on every outcome. A
 * state of "200" hands data to the view, any other state toasts the server's description, and a
 * failure logs the error and toasts a network-error message.
 */
package com.obdazo.func.contract.site.base;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetSiteBaseMsgBean;
import com.obdazo.data.remote.contract.SaveSiteBaseMsgBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SiteBaseMsgPresenter implements SiteBaseMsgContract.Presenter {

    private SiteBaseMsgContract.View mView;
    private ContractService mService;
    /**
     * Read once at construction and composed into every request, so a chain ends at whatever
     * lifecycle event the view chose and its callbacks do not run after that.
     */
    private final LifecycleTransformer mLifecycle;

    public SiteBaseMsgPresenter(SiteBaseMsgContract.View view) {
        mView = view;
        view.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }

    @Override
    public void getSiteBaseMsg() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer siteId = mView.getSiteId();
        // The order here is site id then user id, while the save call below takes the user id
        // first.
        mService.getSiteBaseMsg(siteId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetSiteBaseMsgBean>() {
                    @Override
                    public void accept(GetSiteBaseMsgBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // StringUtils.equals is null-safe, so a missing state counts as a failure
                        // and falls through to the toast branch.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            GetSiteBaseMsgBean.SiteBean site = bean.getSite();
                            mView.setData(site);
                        } else {
                            ToastUtils.showShort(bean.getDesc());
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
    public void addOrEditBaseMsg() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer siteId = mView.getSiteId();
        String siteNum = mView.getSiteNum();
        String contractNum = mView.getContractNum();
        String siteName = mView.getSiteName();
        String siteAddress = mView.getSiteAddress();
        String principalName = mView.getPrincipalName();
        String principalPhone = mView.getPrincipalPhone();
        // All eight values come from the view as they are, with no checks here. An empty or
        // invalid field can only be rejected by the server, through a non-200 state and its desc.
        mService.saveSiteBaseMsg(userId, siteId, siteNum, contractNum, siteName, siteAddress, principalName, principalPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<SaveSiteBaseMsgBean>() {
                    @Override
                    public void accept(SaveSiteBaseMsgBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            // The ids returned by the server for the saved record are passed
                            // straight to saveSuccess. They are not kept in this presenter.
                            int contractId = bean.getContractId();
                            int customerId = bean.getCustomerId();
                            mView.saveSuccess(contractId, customerId);
                        } else {
                            ToastUtils.showShort(bean.getDesc());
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

    /**
     * Both lifecycle hooks are empty, so this presenter sets up nothing on start and releases
     * nothing on destroy.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }
}
