/*
 * Loads and saves the service details of one installation order for the screen behind
 * InstallConstructionServiceMsgContract.View. Both requests read their inputs from the view, run
 * on the io scheduler, return on the main thread, and pass through the view's lifecycle
 * transformer. The load hands the view the service id that the save later sends back, so a save is
 * only meaningful after a load has completed.
 */
package com.obdazo.func.install.construction.edit.service;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.data.remote.install.ServiceBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ConstructionServicePresenter implements InstallConstructionServiceMsgContract.Presenter {

    /**
     * Set in the constructor and nulled in onDestroy. Both request methods dereference it, so
     * neither may run after onDestroy.
     */
    private InstallConstructionServiceMsgContract.View mView;
    private InstallService mService;
    private final LifecycleTransformer mLifecycle;

    /**
     * Registers itself with the view before asking that view for its lifecycle transformer, then
     * fetches the shared install service.
     */
    public ConstructionServicePresenter(InstallConstructionServiceMsgContract.View view) {
        mView = view;

        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getInstallService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Drops both references; any later call to a request method fails on a null field.
        mService = null;
        mView = null;
    }

    /**
     * Requests the details by the view's customer id. On "200" the fwxx part goes to the view. Any
     * other state toasts the server's desc, so a failed load is never silent.
     */
    @Override
    public void getCustomerServiceMsg() {
        mView.showLoadingDialog();
        Integer customerId = mView.getCustomerId();
        mService.getServiceMsg(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ServiceBean>() {
                    @Override
                    public void accept(ServiceBean serviceBean) throws Exception {
                        // The dialog is closed before the state is checked, so it closes on both
                        // outcomes.
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(serviceBean.getState(), "200")) {
                            ServiceBean.FwxxBean fwxx = serviceBean.getFwxx();
                            mView.setCustomerMsg(fwxx);
                        } else {
                            ToastUtils.showShort(serviceBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }


    /**
     * Sends the service id from the last load plus the three strings exactly as the view returns
     * them. No parsing or validation happens in this method.
     */
    @Override
    public void saveServiceMsg() {
        mView.showLoadingDialog();

        Integer serviceId = mView.getServiceId();
        Integer orderId = mView.getCustomerId();
        String completionDate = mView.getCompletionDate();
        String orderedArmingTime = mView.getOrderedArmingTime();
        String orderedDisarmTime = mView.getOrderedDisarmTime();
        mService.saveServiceMsg(serviceId, orderId, completionDate, orderedArmingTime, orderedDisarmTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // On "200" the view pops itself and no toast appears. Any other state
                        // keeps the screen open and shows the server's desc.
                        if (StringUtils.equals(bean.getState(),"200")){
                            mView.saveSuccess();
                        }else{
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport or parse failures close the dialog, show the generic network
                        // error string and log the throwable.
                        mView.hideLoadingDialog();
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }
}
