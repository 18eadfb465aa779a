/*
 * Connects the video zone form to InstallService. Each operation reads its inputs from the view,
 * runs the request on the io scheduler, and delivers the result on the main thread. Every request
 * passes through the lifecycle transformer the view supplied at construction. A response counts as
 * successful only when its state equals "200". getZoneMsg and saveZoneMsg show the loading dialog
 * and hide it on both the success and error paths. The two list fetches run without a dialog and
 * pass only non-empty lists to the view.
 */
package com.obdazo.func.install.construction.edit.video;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.install.GetDeviceModelBean;
import com.obdazo.data.remote.install.GetDeviceNameBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.data.remote.install.VideoZoneDetailBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @desc: 视频防区信息Presenter
 * @based: <MVP> VideoZoneMsgContract
 */

public class VideoZoneMsgPresenter implements VideoZoneMsgContract.Presenter {

    /**
     * Fetched once in the constructor, so every request shares the view's transformer, which ends
     * them when the fragment pauses.
     */
    private final LifecycleTransformer mLifecycle;
    private VideoZoneMsgContract.View mView;
    private InstallService mService;

    public VideoZoneMsgPresenter(VideoZoneMsgContract.View view) {
        this.mView = view;
        // Registers with the view first, so that taps and the save button can reach this
        // presenter.
        this.mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getZoneMsg() {
        // The dialog opened here is closed in both consumers below, whichever way the request
        // ends.
        mView.showLoadingDialog();
        Integer areaId = mView.getAreaId();
        mService.getVideoAreaMsg(areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<VideoZoneDetailBean>() {
                    @Override
                    public void accept(VideoZoneDetailBean videoZoneDetailBean) throws Exception {
                        mView.hideLoadingDialog();
                        String state = videoZoneDetailBean.getState();
                        // StringUtils.equals accepts a null state. Any state other than "200"
                        // closes the dialog and leaves the form as it is, with no message.
                        if (StringUtils.equals(state, "200")) {
                            VideoZoneDetailBean.FqzlspBean fqzlspBean = videoZoneDetailBean.getFqzlsp();
                            mView.setVideoZoneMsg(fqzlspBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A transport or parsing failure shows the generic network error toast and
                        // logs the exception.
                        mView.hideLoadingDialog();
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(e);
                    }
                });
    }

    @Override
    public void saveZoneMsg() {
        mView.showLoadingDialog();
        Integer areaId = mView.getAreaId();
        Integer customerId = mView.getCustomerId();
        String areaNum = mView.getAreaNum();
        String installPosition = mView.getInstallPosition();
        String monitoringArea = mView.getMonitoringArea();
        String deviceName = mView.getDeviceName();
        String deviceModel = mView.getDeviceModel();
        String deviceAmount = mView.getDeviceAmount();
        String linkArea = mView.getLinkArea();
        String remark = mView.getRemark();
        // Integer.valueOf throws NumberFormatException on an empty or non-numeric quantity; the
        // loading dialog is then hidden and no request is sent.
        Integer amount;
        try {
            amount = Integer.valueOf(deviceAmount);
        } catch (NumberFormatException e) {
            mView.hideLoadingDialog();
            ToastUtils.showShort("请输入正确的设备数量");
            return;
        }
        // areaId is sent exactly as read. That value is 0 when the form was opened without an
        // "areaId" argument. amount is the parsed quantity, for example "3" becomes 3.
        mService.saveVideoZone(areaId, customerId, areaNum, installPosition, monitoringArea,
                deviceName, deviceModel, amount, linkArea, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        String state = usualBean.getState();
                        // On "200" the view pops the screen first. The server's desc is then
                        // toasted whatever the state, so a rejected save keeps the form open and
                        // shows the server's reason.
                        if (StringUtils.equals(state, "200")) {
                            mView.saveSuccess();
                        }
                        String desc = usualBean.getDesc();
                        ToastUtils.showShort(desc);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoadingDialog();
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(e);
                    }
                });
    }

    @Override
    public void getDeviceNameList() {
        // No loading dialog is shown here. A null or empty list, or a state other than "200", ends
        // silently with no picker.
        mService.getDeviceName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetDeviceNameBean>() {
                    @Override
                    public void accept(GetDeviceNameBean getDeviceNameBean) throws Exception {
                        String state = getDeviceNameBean.getState();
                        if (StringUtils.equals(state, "200")) {
                            List<GetDeviceNameBean.ListBean> list = getDeviceNameBean.getList();
                            if (list == null || list.isEmpty()) {
                                return;
                            }
                            mView.setDeviceNameList(list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(e);
                    }
                });
    }

    @Override
    public void getDeviceModelList() {
        // The model list is requested for the chosen device name, so an empty name stops here with
        // a toast and sends no request.
        String deviceName = mView.getDeviceName();
        if (StringUtils.isEmpty(deviceName)) {
            ToastUtils.showShort("请先选择设备名称");
            return;
        }
        mService.getDeviceModel(deviceName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetDeviceModelBean>() {
                    @Override
                    public void accept(GetDeviceModelBean getDeviceModelBean) throws Exception {
                        String state = getDeviceModelBean.getState();
                        if (StringUtils.equals(state, "200")) {
                            List<GetDeviceModelBean.ListBean> list = getDeviceModelBean.getList();
                            if (list == null || list.isEmpty()) {
                                return;
                            }
                            mView.setDeviceModelList(list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After this, the references are gone, and the fragment does not call it again until its
        // view is destroyed.
        this.mService = null;
        this.mView = null;
    }

    /**
     * The service comes from NetWorkApi once, at construction.
     */
    private void initService() {
        mService = NetWorkApi.getInstallService();
    }
}
