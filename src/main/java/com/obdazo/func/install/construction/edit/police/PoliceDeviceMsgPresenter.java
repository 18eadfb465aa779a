/*
 * Loads and saves one police device's details for the screen behind PoliceDeviceMsgContract.View,
 * and fills that screen's device name and model pickers. Each method reads its inputs from the
 * view, calls InstallService on the io scheduler, handles the result on the main thread, and
 * passes the stream through the view's lifecycle transformer so that it ends when that transformer
 * ends it. getDeviceModelList depends on the view already holding a device name. No method may be
 * called after onDestroy.
 */
package com.obdazo.func.install.construction.edit.police;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.install.GetDeviceModelBean;
import com.obdazo.data.remote.install.GetDeviceNameBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.data.remote.install.PoliceDeviceDetailMsgBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PoliceDeviceMsgPresenter implements PoliceDeviceMsgContract.Presenter {

    /**
     * Set in the constructor and cleared in onDestroy, and every request method dereferences it.
     */
    private PoliceDeviceMsgContract.View mView;
    private InstallService mService;
    /**
     * Taken once from the view in the constructor, then composed into each request so that every
     * request is tied to the view's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    /**
     * Hands itself to the view first so the view can call back into it, then takes the lifecycle
     * transformer and the install service that all request methods share.
     */
    public PoliceDeviceMsgPresenter(PoliceDeviceMsgContract.View view) {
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
        // Drops both references, so after this call any other method fails on a null field.
        mService = null;
        mView = null;
    }

    /**
     * Fetches the detail for the device id the view holds and passes its bjsb part to the view. A
     * state other than "200" only closes the loading dialog, with no message to the user.
     */
    @Override
    public void getZoneMsg() {
        mView.showLoadingDialog();
        Integer deviceId = mView.getDeviceId();
        mService.getPoliceDeviceMsg(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PoliceDeviceDetailMsgBean>() {
                    @Override
                    public void accept(PoliceDeviceDetailMsgBean detailMsgBean) throws Exception {
                        mView.hideLoadingDialog();
                        // StringUtils.equals is null-safe, so a missing state counts as a failure
                        // rather than throwing.
                        if (StringUtils.equals(detailMsgBean.getState(), "200")) {
                            PoliceDeviceDetailMsgBean.BjsbBean bjsb = detailMsgBean.getBjsb();
                            mView.setPoliceDeviceMsg(bjsb);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parse failures close the dialog, show the generic network
                        // error string and log the throwable.
                        mView.hideLoadingDialog();
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }


    /**
     * Collects every form value from the view and posts it in one request. The view's customer id
     * travels in the order-id position.
     */
    @Override
    public void saveZoneMsg() {
        mView.showLoadingDialog();
        Integer deviceId = mView.getDeviceId();
        Integer orderId = mView.getCustomerId();
        String deviceName = mView.getDeviceName();
        String deviceModel = mView.getDeviceModel();
        String deviceAmount = mView.getDeviceAmount();
        Integer deviceStatus = mView.getDeviceStatus();
        Integer deviceAttribution = mView.getDeviceOwnership();
        // The amount stays null when the text is empty, so the request carries no amount.
        // Otherwise "12" becomes 12, and text that is not a whole number makes Integer.valueOf
        // throw before any request is sent.
        Integer amount = null;
        if (!StringUtils.isEmpty(deviceAmount)){
            amount = Integer.valueOf(deviceAmount);
        }
        mService.savePoliceDeviceMsg(deviceId, orderId, deviceName, deviceModel, amount, deviceStatus, deviceAttribution)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // saveSuccess runs only on state "200".
                        if (StringUtils.equals(bean.getState(), "200")) {
                            mView.saveSuccess();
                        }
                        // The server's desc is toasted whatever the state, so the user sees the
                        // server text on success as well as on failure.
                        ToastUtils.showShort(bean.getDesc());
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

    @Override
    public void getDeviceNameList() {
        // No loading dialog is shown for this lookup, so neither callback has one to hide.
        mService.getDeviceName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetDeviceNameBean>() {
                    @Override
                    public void accept(GetDeviceNameBean bean) throws Exception {
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<GetDeviceNameBean.ListBean> list = bean.getList();
                            // A null or empty list leaves whatever names the view already has
                            // untouched.
                            if (list != null && !list.isEmpty()) {
                                mView.setDeviceNameList(list);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a toast and a log entry; the view is not told that the lookup
                        // failed.
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }

    /**
     * Models are requested per device name, so an empty name stops here with a fixed toast and
     * sends no request.
     */
    @Override
    public void getDeviceModelList() {
        String deviceName = mView.getDeviceName();
        if (StringUtils.isEmpty(deviceName)){
            ToastUtils.showShort("请先选择设备名称");
            return;
        }
        mService.getDeviceModel(deviceName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetDeviceModelBean>() {
                    @Override
                    public void accept(GetDeviceModelBean bean) throws Exception {
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<GetDeviceModelBean.ListBean> list = bean.getList();
                            // As with names, the view is updated only when the list has at least
                            // one entry.
                            if (list != null && !list.isEmpty()) {
                                mView.setDeviceModelList(list);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }
}
