/*
 * Carries the video device screen's network work: it loads one device's detail, saves the form,
 * and fetches the device name list and the model list for a chosen name. Each call reads its
 * inputs from the view, runs the request on the io scheduler, delivers the reply on the main
 * thread and passes it through the view's lifecycle transformer. A reply counts only when its
 * state is "200", and network errors show a toast and are logged. The constructor must run before
 * any call, since it registers with the view and builds the service, and onDestroy drops both
 * references.
 */
package com.obdazo.func.install.construction.edit.device;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.install.GetDeviceModelBean;
import com.obdazo.data.remote.install.GetDeviceNameBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.data.remote.install.VideoDeviceDetailMsgBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VideoDeviceMsgPresenter implements VideoDeviceMsgContract.Presenter{

    /**
     * Taken once at construction, so every request composed with it ends at the fragment's next
     * pause.
     */
    private final LifecycleTransformer mLifecycle;
    private VideoDeviceMsgContract.View mView;
    private InstallService mService;

    public VideoDeviceMsgPresenter(VideoDeviceMsgContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getVideoDeviceMsg() {
        // The dialog is hidden in both callbacks; a state other than "200" leaves the form as it
        // was.
        mView.showLoadingDialog();
        Integer deviceId = mView.getDeviceId();
        mService.getVideoDeviceMsg(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<VideoDeviceDetailMsgBean>() {
                    @Override
                    public void accept(VideoDeviceDetailMsgBean videoDeviceDetailMsgBean) throws Exception {
                        mView.hideLoadingDialog();
                        if(StringUtils.equals(videoDeviceDetailMsgBean.getState(),"200")){
                            VideoDeviceDetailMsgBean.SpsbBean spsb = videoDeviceDetailMsgBean.getSpsb();
                            mView.setVideoDeviceMsg(spsb);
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
    public void saveVideoDeviceMsg() {
        mView.showLoadingDialog();
        Integer deviceId = mView.getDeviceId();
        Integer customerId = mView.getCustomerId();
        String deviceName = mView.getDeviceName();
        String deviceModel = mView.getDeviceModel();
        String quantity = mView.getDeviceAmount();
        String ownership = mView.getOwnership();
        // An empty or non-numeric quantity is rejected before subscribing, and the loading dialog
        // shown above is closed.
        Integer amount;
        try {
            // For example "3" gives 3, while "" or "3a" throws NumberFormatException and ends the
            // save with a toast.
            amount = Integer.valueOf(quantity);
        } catch (NumberFormatException e) {
            mView.hideLoadingDialog();
            ToastUtils.showShort("请输入正确的数量");
            return;
        }
        // deviceId goes through unchanged, which is 0 for a new device.
        mService.saveVideoDeviceMsg(deviceId,customerId,deviceName,deviceModel,amount,ownership)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only state "200" closes the screen, but the reply's desc is toasted
                        // either way, so a failed save is reported with that text.
                        if(StringUtils.equals(usualBean.getState(),"200")){
                            mView.saveSuccess();
                        }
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
    public void getDeviceNameList() {
        // List fetches show no loading dialog, and a reply with a missing or empty list opens no
        // menu.
        mService.getDeviceName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetDeviceNameBean>() {
                    @Override
                    public void accept(GetDeviceNameBean getDeviceNameBean) throws Exception {
                        if(StringUtils.equals(getDeviceNameBean.getState(),"200")){
                            List<GetDeviceNameBean.ListBean> list = getDeviceNameBean.getList();
                            if(list != null && !list.isEmpty()) {
                                mView.setDeviceNameList(list);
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
        // Models depend on the chosen name, so nothing is requested while the name is null or
        // empty.
        if(StringUtils.isEmpty(deviceName)){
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
                        if(StringUtils.equals(getDeviceModelBean.getState(),"200")){
                            List<GetDeviceModelBean.ListBean> list = getDeviceModelBean.getList();
                            if(list != null && !list.isEmpty()) {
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

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Dropping the view reference lets the fragment go; the fragment calls this from
        // onDestroyView.
        mService = null;
        mView = null;
    }

    private void initService(){
        // Takes the install service from the shared network API; only the constructor calls this.
        mService = NetWorkApi.getInstallService();
    }
}
