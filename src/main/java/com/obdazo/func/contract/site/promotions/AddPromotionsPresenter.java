/*
 * Loads a site's promotions and saves the chosen ones through the contract service, reporting back
 * to the fragment through its view interface. Each request reads the user and site ids from the
 * view, runs on the io scheduler, delivers on the main thread and is bounded by the view's pause
 * lifecycle. Both requests show the loading dialog first and hide it in both the success and error
 * callbacks. A state other than "200" shows the server's desc as a toast.
 */
package com.obdazo.func.contract.site.promotions;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetSitePromotionsListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddPromotionsPresenter implements AddPromotionsContract.Presenter {

    private ContractService mService;
    private AddPromotionsContract.View mView;
    /**
     * Taken once from the view in the constructor and reused for every request.
     */
    private final LifecycleTransformer mLifecycle;


    public AddPromotionsPresenter(AddPromotionsContract.View view) {
        mView = view;
        // Registers with the view first, so the fragment's mPresenter is set as soon as
        // construction returns.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getPromotions() {
        mView.showLoadingDialog();

        Integer userId = mView.getUserId();
        Integer siteId = mView.getSiteId();

        // Requests only page 1 of Constants.PAGE_SIZE rows; there is no paging on this screen.
        mService.getPromotionsList(userId, siteId, 1, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetSitePromotionsListBean>() {
                    @Override
                    public void accept(GetSitePromotionsListBean bean) throws Exception {
                        mView.hideLoadingDialog();

                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<GetSitePromotionsListBean.ListBean> listBeans = bean.getList();

                            // An empty or null list leaves the adapter untouched, so any rows
                            // already shown stay in place.
                            if (CollectionUtils.isNotEmpty(listBeans)) {
                                mView.setData(listBeans);
                            }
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
    public void addPromotions() {
        mView.showLoadingDialog();

        Integer userId = mView.getUserId();
        Integer siteId = mView.getSiteId();
        // Read on the calling thread before subscribing, so the ids reflect the ticks at the
        // moment confirm was tapped.
        String serviceIds = mView.getServiceIds();

        mService.saveAttendedPromotions(userId, siteId, serviceIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();

                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            // Only a "200" state closes the screen; any other state keeps it open
                            // and shows the server's message.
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
        // Releases the fragment and the service; by the time the view is destroyed, the
        // pause-bound lifecycle has already ended any requests still in flight.
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
