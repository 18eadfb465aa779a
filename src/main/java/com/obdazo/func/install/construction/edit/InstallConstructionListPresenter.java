/*
 * Loads the four install lists for the view's customer and pushes the result back to the view. The
 * constructor registers this presenter with the view and takes the view's lifecycle transformer
 * once, so the view must be able to supply it during construction. Each loader shows the loading
 * dialog, requests the list on an IO thread and handles the reply on the main thread. It hides the
 * dialog on success and on error alike. onDestroy drops the view and service, after which the
 * loaders have nothing to work with.
 */
package com.obdazo.func.install.construction.edit;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.install.AlarmZoneListBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.data.remote.install.PoliceDeviceListBean;
import com.obdazo.data.remote.install.VideoDeviceListBean;
import com.obdazo.data.remote.install.VideoZoneListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InstallConstructionListPresenter implements InstallConstructionListContract.Presenter {

    private InstallConstructionListContract.View mView;
    private InstallService mService;
    /**
     * Captured once in the constructor and applied to every request, so all loads are disposed at
     * the same lifecycle event.
     */
    private final LifecycleTransformer mLifecycle;

    public InstallConstructionListPresenter(InstallConstructionListContract.View view) {
        this.mView = view;
        // Hands this instance to the view first; the view keeps it as its presenter.
        this.mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getAlarmZoneList() {
        // Shown before subscribing; both consumers below hide it, so it closes whether the request
        // succeeds or fails.
        mView.showLoadingDialog();
        Integer customerId = mView.getCustomerId();
        // subscribeOn(io) runs the request off the main thread, observeOn(mainThread) lets the
        // consumers touch views, and compose(mLifecycle) after that ties disposal to the view's
        // lifecycle.
        mService.getAlarmZoneList(customerId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<AlarmZoneListBean>() {
                    @Override
                    public void accept(AlarmZoneListBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only state "200" counts as success; StringUtils.equals treats null as
                        // unequal here, so a null state takes the else branch and toasts the
                        // server description.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<AlarmZoneListBean.ListBean> list = bean.getList();
                            // A null or empty list is not passed on, so the view keeps whatever
                            // rows it already shows.
                            if (list != null && !list.isEmpty()) {
                                mView.setData(list);
                            }
                        } else {
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport or parse failures land here, not in the else branch above; the
                        // user sees a generic network message and the throwable is logged.
                        mView.hideLoadingDialog();
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }

    @Override
    public void getVideoZoneList() {
        // Same flow as getAlarmZoneList, for the video-zone list.
        mView.showLoadingDialog();
        Integer customerId = mView.getCustomerId();
        mService.getVideoZoneList(customerId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<VideoZoneListBean>() {
                    @Override
                    public void accept(VideoZoneListBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<VideoZoneListBean.ListBean> list = bean.getList();
                            if (list != null && !list.isEmpty()) {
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
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }

    @Override
    public void getPoliceDeviceList() {
        // Same flow as getAlarmZoneList, for the police-device list.
        mView.showLoadingDialog();
        Integer customerId = mView.getCustomerId();
        mService.getPoliceDeviceList(customerId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PoliceDeviceListBean>() {
                    @Override
                    public void accept(PoliceDeviceListBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<PoliceDeviceListBean.ListBean> list = bean.getList();
                            if (list != null && !list.isEmpty()) {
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
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }

    @Override
    public void getVideoDeviceList() {
        // Same flow as getAlarmZoneList, for the video-device list.
        mView.showLoadingDialog();
        Integer customerId = mView.getCustomerId();
        mService.getVideoDeviceList(customerId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<VideoDeviceListBean>() {
                    @Override
                    public void accept(VideoDeviceListBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<VideoDeviceListBean.ListBean> list = bean.getList();
                            if (list != null && !list.isEmpty()) {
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
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops both references; every loader uses mView and mService, so none may be called after
        // this.
        mService = null;
        mView = null;
    }

    private void initService() {
        // Called only from the constructor, so every request goes through this one service
        // instance.
        mService = NetWorkApi.getInstallService();
    }
}
