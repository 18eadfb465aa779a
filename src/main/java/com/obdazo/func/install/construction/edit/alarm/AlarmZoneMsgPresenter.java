/*
 * Does the form's network work: it loads a stored record, saves the form and fetches three option
 * lists through one service taken at construction. Each request runs on the io scheduler, delivers
 * on the main thread and is cut off by the view's lifecycle transformer. A reply counts only when
 * getState equals "200". Other replies are dropped, except that a save always shows the server's
 * description. Inputs are read from the view, and no method may run after onDestroy clears the
 * view and the service.
 */
package com.obdazo.func.install.construction.edit.alarm;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.install.AlarmZoneDetailBean;
import com.obdazo.data.remote.install.GetDeviceModelBean;
import com.obdazo.data.remote.install.GetDeviceNameBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.data.remote.install.InstallUserfulMsgBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AlarmZoneMsgPresenter implements AlarmZoneMsgContract.Presenter {

    /**
     * Set by initService in the constructor and nulled in onDestroy.
     */
    private InstallService mService;
    private AlarmZoneMsgContract.View mView;
    /**
     * Taken once from the view and applied to every request.
     */
    private final LifecycleTransformer mLifecycle;

    public AlarmZoneMsgPresenter(AlarmZoneMsgContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // The view must already be able to give a lifecycle transformer, as the constructor asks
        // for it at once.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getZoneMsg() {
        // Hidden again on both paths below, reply or error.
        mView.showLoadingDialog();
        Integer areatId = mView.getAreaId();
        mService.getAlarmZoneDetail(areatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<AlarmZoneDetailBean>() {
                    @Override
                    public void accept(AlarmZoneDetailBean alarmZoneDetailBean) throws Exception {
                        mView.hideLoadingDialog();
                        // Any other state hides the dialog but leaves the form unchanged, with no
                        // message.
                        if (StringUtils.equals(alarmZoneDetailBean.getState(), "200")) {
                            AlarmZoneDetailBean.FqzlBean zlBean = alarmZoneDetailBean.getFqzl();
                            mView.setAlarmZoneMsg(zlBean);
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

    @Override
    public void saveZoneMsg() {
        mView.showLoadingDialog();
        // All values are read at tap time, so the save sends exactly what the items show at that
        // moment.
        Integer areaId = mView.getAreaId();
        Integer customerId = mView.getCustomerId();
        String areaNum = mView.getAreaNum();
        String areaType = mView.getAreaType();
        String zonePosition = mView.getZonePosition();
        String deviceName = mView.getDeviceName();
        String deviceModel = mView.getDeviceModel();
        String deviceAmount = mView.getDeviceAmount();
        String remark = mView.getRemark();
        // Empty or non-numeric quantity text is rejected before any request, and the loading
        // dialog is hidden again.
        Integer amount;
        try {
            // Example: "3" becomes 3, while "" or " 3" with a leading space throws and ends the
            // method here.
            amount = Integer.valueOf(deviceAmount);
        } catch (NumberFormatException e) {
            mView.hideLoadingDialog();
            ToastUtils.showShort("请输入正确的设备数量");
            return;
        }
        // Argument order differs from the getter order: amount comes before deviceModel.
        mService.saveAlarmZone(areaId, customerId, areaNum, areaType, zonePosition, deviceName, amount,
                deviceModel, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            mView.saveSuccess();
                        }
                        // Runs after both outcomes, so a rejected save still shows the server's
                        // text while the form stays open.
                        ToastUtils.showShort(usualBean.getDesc());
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
    public void getAlarmZoneType() {
        // Takes the fixed argument 3; an empty or null list gets a no-data toast, whereas the two
        // device lists below stay silent.
        mService.getUsefulMsg(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<InstallUserfulMsgBean>() {
                    @Override
                    public void accept(InstallUserfulMsgBean installUserfulMsgBean) throws Exception {
                        if (StringUtils.equals(installUserfulMsgBean.getState(), "200")) {
                            List<InstallUserfulMsgBean.ListBean> lists = installUserfulMsgBean.getList();
                            if (lists != null && !lists.isEmpty()) {
                                mView.setAreaZoneTypeList(lists);
                            } else {
                                ToastUtils.showShort(R.string.desc_no_data);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No loading dialog was shown here, so the error path only logs and shows
                        // a toast.
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void getDeviceNameList() {
        // Needs no input; the result reaches setDeviceNameList only when the list is non-empty.
        mService.getDeviceName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetDeviceNameBean>() {
                    @Override
                    public void accept(GetDeviceNameBean bean) throws Exception {
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<GetDeviceNameBean.ListBean> lists = bean.getList();
                            if (lists != null && !lists.isEmpty()) {
                                mView.setDeviceNameList(lists);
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

    @Override
    public void getDeviceModelList() {
        String deviceName = mView.getDeviceName();
        // Models depend on the chosen name, so the name item must be filled first; null and ""
        // count as empty, but a name of only spaces passes.
        if (StringUtils.isEmpty(deviceName)) {
            String error = "请先选择设备名称";
            ToastUtils.showShort(error);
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
                            List<GetDeviceModelBean.ListBean> listBeans = bean.getList();
                            if (listBeans != null && !listBeans.isEmpty()) {
                                mView.setDeviceModelList(listBeans);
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

    /**
     * Nothing to start; requests begin only when the view calls in.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Releases the fragment so the presenter no longer holds it; no method may be called after
        // this.
        mService = null;
        mView = null;
    }

    private void initService() {
        mService = NetWorkApi.getInstallService();
    }
}
