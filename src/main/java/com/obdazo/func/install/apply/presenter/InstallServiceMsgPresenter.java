/*
 * Collects the service-fee form from the view, checks the required fields, and posts them as a map
 * to the install service. It also caches the entered values in the "msgTemp" preferences so
 * onStart can refill the form later. The constructor registers itself with the view and takes the
 * view's lifecycle transformer, which the request is composed with. setServiceMsg writes the
 * cached form and, on a "200" reply, a nonzero "serviceMsgId", which setSaveButtonState reads to
 * decide whether the save button appears. onDestroy drops the view and service, so no other method
 * should be called after it.
 */
package com.obdazo.func.install.apply.presenter;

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
import com.obdazo.func.install.apply.contract.InstallServiceMsgContract;
import com.obdazo.utils.MLogUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class InstallServiceMsgPresenter implements InstallServiceMsgContract.Presenter {

    private Context mContext;

    private InstallServiceMsgContract.View mView;

    private InstallService mInstallService;

    /**
     * Preference store named "msgTemp", shared by onStart, setServiceMsg and setSaveButtonState;
     * its values persist beyond this presenter's lifetime.
     */
    private final SPUtils mInstance;

    private final LifecycleTransformer mLifecycle;

    public InstallServiceMsgPresenter(Context context, InstallServiceMsgContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        // Taken once here, so the view must already be able to supply its lifecycle transformer
        // when the presenter is constructed.
        mLifecycle = mView.getFragmentLifecycle();
        mInstance = SPUtils.getInstance("msgTemp");
        initService();
    }

    @Override
    public void onStart() {
        // Reads the cached form JSON; when the parse yields null the form keeps whatever values it
        // already has.
        String json = mInstance.getString("serviceMsg");
        ServiceMsgTempBean bean = new Gson().fromJson(json, ServiceMsgTempBean.class);
        if (bean != null) {
            mView.setTempValue(bean);
        }
    }

    @Override
    public void onDestroy() {
        mView = null;
        mInstallService = null;
    }

    @Override
    public void setServiceMsg() {
        // The dialog is shown before validation, so the early return below has to hide it again.
        mView.showLoadingDialog();
        int userId = mView.getUserId();
        int orderId = mView.getOrderId();
        String totalAmount = mView.getTotalAmount();
        String claimAmount = mView.getClaimAmount();
        String alarmServiceFee = mView.getAlarmServiceFee();
        String videoServiceFee = mView.getVideoServiceFee();
        String lineFee = mView.getLineFee();
        String installFee = mView.getInstallFee();
        String ownFee = mView.getOwnFee();
        String otherFee = mView.getOtherFee();
        String serviceMonth = mView.getServiceMonth();
        String deviceDetail = mView.getDeviceDetail();
        String isOwn = mView.getIsOwn();
        // Other fee and service month are not in this check and can be sent empty; every other
        // text field must be non-empty.
        if (StringUtils.isEmpty(totalAmount)
                || StringUtils.isEmpty(claimAmount)
                || StringUtils.isEmpty(alarmServiceFee)
                || StringUtils.isEmpty(videoServiceFee)
                || StringUtils.isEmpty(lineFee)
                || StringUtils.isEmpty(installFee)
                || StringUtils.isEmpty(ownFee)
                || StringUtils.isEmpty(deviceDetail)
                || StringUtils.isEmpty(isOwn)) {
            mView.hideLoadingDialog();
            ToastUtils.showShort(R.string.desc_must_input);
            return;
        }
        // Keys are the server's field names; orderId goes in as "pid" and userId as "ywy".
        Map<String, Object> map = new HashMap<>();
        map.put("pid", orderId);
        map.put("zje", totalAmount);
        map.put("lpe", claimAmount);
        map.put("bjfwf", alarmServiceFee);
        map.put("spfwf", videoServiceFee);
        map.put("xcf", lineFee);
        map.put("azf", installFee);
        map.put("mdf", ownFee);
        map.put("qtf", otherFee);
        map.put("month", serviceMonth);
        map.put("sbmx", deviceDetail);
        // The yes/no answer is sent as a number: text equal to the localized desc_yes string gives
        // 1, and anything else, including a different spelling, gives 0.
        boolean own = StringUtils.equals(isOwn, mContext.getString(R.string.desc_yes));
        map.put("sbsx", own ? 1 : 0);
        map.put("type", 1);
        map.put("ywy", userId);
        // The reply is handled first on an io thread, where the preferences are written, and only
        // then moved to the main thread for view work.
        mInstallService.setNewOrderServiceMsg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(mLifecycle)
                .doOnNext(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        // The form is cached for every reply that arrives, whatever its state, so
                        // a rejected submission still refills the form on the next onStart.
                        ServiceMsgTempBean tempBean = new ServiceMsgTempBean();
                        tempBean.setTotalAmount(totalAmount);
                        tempBean.setClaimAmount(claimAmount);
                        tempBean.setAlarmServiceFee(alarmServiceFee);
                        tempBean.setVideoServiceFee(videoServiceFee);
                        tempBean.setLineFee(lineFee);
                        tempBean.setInstallFee(installFee);
                        tempBean.setOwnFee(ownFee);
                        tempBean.setOtherFee(otherFee);
                        tempBean.setServiceMonth(serviceMonth);
                        tempBean.setDeviceDetail(deviceDetail);
                        tempBean.setIsOwn(isOwn);
                        String okJson = new Gson().toJson(tempBean);
                        mInstance.put("serviceMsg", okJson);
                        // Only a "200" reply sets serviceMsgId to a nonzero value, which stops
                        // setSaveButtonState from showing the save button again.
                        if (StringUtils.equals(bean.getState(), "200")){
                            mInstance.put("serviceMsgId", 777);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // commitServiceMsgSuccess runs only for state "200", but the server's desc
                        // text is toasted in every case.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            mView.commitServiceMsgSuccess();
                        }
                        ToastUtils.showShort(bean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parse failures end here: the dialog is hidden, the throwable
                        // is logged and a generic network-error toast is shown.
                        mView.hideLoadingDialog();
                        MLogUtils.logInfo(mContext, throwable +"");
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void setSaveButtonState() {
        // A missing key reads as 0, so the button is shown until a "200" reply has been stored;
        // this method never hides it.
        int publicId = mInstance.getInt("serviceMsgId", 0);
        if (publicId == 0) {
            mView.showSaveButton();
        }
    }

    private void initService() {
        mInstallService = NetWorkApi.getInstallService();
    }
}
