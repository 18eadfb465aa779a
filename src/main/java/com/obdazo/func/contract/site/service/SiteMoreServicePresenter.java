/*
 * Presenter for the add-more-services screen: it fetches service categories with their products
 * for the view's company, and it saves the services the user picked for a site. Both requests
 * follow the same path. The view's loading dialog is shown, the call runs on the IO scheduler, and
 * results are observed on the main thread through the lifecycle transformer taken from the view.
 * The dialog is then hidden, and either the view is updated or a toast is shown. The view and
 * service are held until onDestroy nulls them, so neither request may be started after that.
 */
package com.obdazo.func.contract.site.service;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetServiceCategoryAndProductBean;
import com.obdazo.data.remote.contract.PostSiteServiceBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SiteMoreServicePresenter implements SiteMoreServiceContract.Presenter {

    private SiteMoreServiceContract.View mView;
    private final LifecycleTransformer mLifecycle;

    private ContractService mService;

    /**
     * The wiring happens here. The view receives this presenter through setPresenter, and the
     * lifecycle transformer is read once and reused for every request.
     */
    public SiteMoreServicePresenter(SiteMoreServiceContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mLifecycle = this.mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void onStart() {

    }


    @Override
    public void getServiceCategoryAndProduct() {
        mView.showLoadingDialog();
        Integer companyId = mView.getCompanyId();
        mService.getServiceCategoryAndProduct("1", companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetServiceCategoryAndProductBean>() {
                    @Override
                    public void accept(GetServiceCategoryAndProductBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Any state other than "200", including null, counts as failure, and the
                        // server's desc is shown as a toast.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<GetServiceCategoryAndProductBean.ListBean> list = bean.getList();
                            // A null or empty list leaves the view's current data unchanged; only
                            // a non-empty list reaches setData.
                            if (CollectionUtils.isNotEmpty(list)) {
                                mView.setData(list);
                            }
                        } else {
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        // Transport and parsing errors end here. The loading dialog is hidden
                        // first so it does not stay up after a failure.
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void saveAddedServiceMsg() {
        mView.showLoadingDialog();
        PostSiteServiceBean bean = new PostSiteServiceBean();
        bean.setUserId(mView.getUserId());
        bean.setTag(1);
        // The site id is sent as the request's customer id.
        bean.setCustomerId(mView.getSiteId());
        bean.setServices(mView.getSelectedServiceList());

        mService.addSiteServiceMsg(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            // Only a "200" state reports success to the view; what follows a save
                            // is left to the view.
                            mView.saveSuccess();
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
    public void onDestroy() {
        // Dropping both references lets the view be collected, so the request methods must not be
        // called after this.
        mView = null;
        mService = null;
    }


    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
