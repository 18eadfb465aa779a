/*
 * Loads and saves a customer's device description through InstallService. The view supplies the
 * customer id and the edited text, and it receives the results. The constructor registers with the
 * view and captures its lifecycle transformer, so each request is disposed when that event fires.
 * Both requests run on an io thread and deliver on the main thread, where each callback hides the
 * loading dialog. A response counts as success only when its state string equals "200".
 */
package com.obdazo.func.install.construction.edit.device;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.install.DeviceDescDetailBean;
import com.obdazo.data.remote.install.InstallService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DeviceDescPresenter implements DeviceDescContract.Presenter {

    private InstallService mService;

    private DeviceDescContract.View mView;
    /**
     * Captured once in the constructor, so the view must already return a working transformer when
     * the presenter is created.
     */
    private final LifecycleTransformer mLifecycle;

    public DeviceDescPresenter(DeviceDescContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getDeviceDescDetail() {
        mView.showLoadingDialog();
        Integer customerId = mView.getCustomerId();
        mService.getDeviceDescDetail(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<DeviceDescDetailBean>() {
                    @Override
                    public void accept(DeviceDescDetailBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Any other state, including null, is ignored without a message: the
                        // dialog closes and the items keep their text.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<DeviceDescDetailBean.ZjxhsBean> zjxhs = bean.getZjxhs();
                            // A missing or empty model list is not passed on, so clicking the
                            // host-model item does nothing.
                            if (zjxhs != null && !zjxhs.isEmpty()) {
                                mView.setDeviceModelList(zjxhs);
                            }
                            DeviceDescDetailBean.SbzlBean sbzl = bean.getSbzl();
                            // A null detail is skipped, leaving the fields empty.
                            if (sbzl != null) {
                                mView.setDeviceDetailMsg(sbzl);
                            }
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
    public void saveDetail() {
        mView.showLoadingDialog();
        Integer customerId = mView.getCustomerId();
        String hostModel = mView.getHostModel();
        String hostPosition = mView.getHostPosition();
        String powerPosition = mView.getPowerPosition();
        mService.saveDeviceDetail(customerId, hostModel, hostPosition, powerPosition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // State "200" closes the screen through saveSuccess and then toasts. Any
                        // other state, for example "500", leaves the screen open with only the
                        // toast.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            mView.saveSuccess();
                        }
                        // Runs for every response, so the server's description shows on both
                        // success and failure.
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
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        // After this, a late callback would fail on the null view; the lifecycle bound to
        // DESTROY_VIEW disposes pending requests before this point.
        mService = null;
        mView = null;
    }

    private void initService() {
        // Taken from NetWorkApi once, during construction; onDestroy drops it.
        mService = NetWorkApi.getInstallService();
    }
}
