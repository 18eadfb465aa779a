/*
 * Presenter for the service-information step of a new installation order: it submits the device
 * details to the install service and keeps a draft in the SharedPreferences file "msgTemp".
 * setServiceMsg sends the form, then stores the entered values as JSON under "serviceMsg" whatever
 * the result, and on state "200" also writes a marker under "serviceMsgId". onStart reads the
 * cached JSON back to prefill the view, and setSaveButtonState shows the save button only while no
 * marker is stored. Streams are bound to the fragment lifecycle, and onDestroy nulls the view and
 * service.
 */
package com.obdazo.func.install.edler.presenter;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.obdazo.R;
import com.obdazo.data.local.event.ServiceMsgTempBean;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.func.install.edler.contract.ElderInstallServiceMsgContract;
import com.obdazo.utils.MLogUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 老业务安装新订单服务信息编辑类
 */

public class ElderInstallServiceMsgPresenter implements ElderInstallServiceMsgContract.Presenter {

    private ElderInstallServiceMsgContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private InstallService mInstallService;
    private Context mContext;
    /**
     * Preference store shared by setServiceMsg, setSaveButtonState and onStart through the keys
     * "serviceMsg" and "serviceMsgId".
     */
    private final SPUtils mInstance;

    public ElderInstallServiceMsgPresenter(Context context, ElderInstallServiceMsgContract.View view) {
        this.mContext = context;
        this.mView = view;

        mView.setPresenter(this);
        mLifecycle = this.mView.getFragmentLifecycle();
        mInstance = SPUtils.getInstance("msgTemp");
        initService();
    }

    @Override
    public void setServiceMsg() {
        mView.showLoadingDialog();
        // The form values are read into locals before the request, so the caching step below
        // stores exactly the values that were sent.
        int userId = mView.getUserId();
        int orderId = mView.getOrderId();
        String deviceDetail = mView.getDeviceDetail();
        String isOwn = mView.getIsOwn();
        String remarks = mView.getRemarks();
        Map<String, Object> params = new HashMap<>();
        params.put("pid", orderId);
        params.put("sbmx", deviceDetail);
        // sbsx is 1 only when the isOwn text equals the localised "yes" string; any other text,
        // such as "no" or an empty field, sends 0.
        params.put("sbsx", StringUtils.equals(isOwn, mContext.getString(R.string.desc_yes)) ? 1 : 0);
        params.put("fybz", remarks);
        params.put("type", 2);
        params.put("ywy", userId);
        mInstallService.setNewOrderServiceMsg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .doOnNext(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        ServiceMsgTempBean serviceMsgTempBean = new ServiceMsgTempBean();
                        serviceMsgTempBean.setDeviceDetail(deviceDetail);
                        serviceMsgTempBean.setIsOwn(isOwn);
                        serviceMsgTempBean.setRemarks(remarks);
                        Gson gson = new Gson();
                        String msg = gson.toJson(serviceMsgTempBean);
                        mInstance.put("serviceMsg", msg);
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            // The stored marker only needs to be nonzero, because
                            // setSaveButtonState compares it against its default of 0.
                            mInstance.put("serviceMsgId", 777);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            mView.commitServiceMsgSuccess();
                        }
                        ToastUtils.showShort(usualBean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        // On a network error, doOnNext never runs, so neither the draft nor the
                        // marker is written.
                        MLogUtils.logInfo(mContext, throwable + "");
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void setSaveButtonState() {
        // Defaults to 0 when the key was never written, so the button shows until a submission has
        // succeeded.
        int serviceMsgId = mInstance.getInt("serviceMsgId", 0);
        if (serviceMsgId == 0) {
            mView.showSaveButton();
        }
    }

    @Override
    public void onStart() {
        // The null check below skips the prefill when no draft parses into an object.
        String serviceMsg = mInstance.getString("serviceMsg");
        Gson gson = new Gson();
        ServiceMsgTempBean serviceMsgTempBean = gson.fromJson(serviceMsg, ServiceMsgTempBean.class);
        if (serviceMsgTempBean != null) {
            mView.setTempValue(serviceMsgTempBean);
        }
    }

    @Override
    public void onDestroy() {
        mView = null;
        mInstallService = null;
    }

    private void initService() {
        mInstallService = NetWorkApi.getInstallService();
    }
}
