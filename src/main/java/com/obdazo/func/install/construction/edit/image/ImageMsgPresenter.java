/*
 * Loads the zone images for the view's customer and pushes their URLs back to the view. The
 * constructor registers itself with the view, captures the view's lifecycle transformer and
 * obtains InstallService. getImage then runs the request on an IO thread and handles the reply on
 * the main thread, hiding the loading dialog on both success and failure. onDestroy drops the view
 * and the service, so getImage must not be called after it.
 */
package com.obdazo.func.install.construction.edit.image;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.data.remote.install.ZoneImageBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 图片附件
 */
public class ImageMsgPresenter implements ImageMsgContract.Presenter {

    private ImageMsgContract.View mView;
    /**
     * Bound to the view's pause event. A fragment always pauses before its view is destroyed, so
     * the subscription is disposed before onDestroy clears mView.
     */
    private final LifecycleTransformer mLifecycle;
    private InstallService mInstallService;

    public ImageMsgPresenter(ImageMsgContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        this.initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        mInstallService = null;
    }

    private void initService() {
        mInstallService = NetWorkApi.getInstallService();
    }

    @Override
    public void getImage() {
        mView.showLoadingDialog();
        int customerId = mView.getCustomerId();
        mInstallService.getZoneImage(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ZoneImageBean>() {
                    @Override
                    public void accept(ZoneImageBean zoneImageBean) throws Exception {
                        mView.hideLoadingDialog();
                        // StringUtils.equals tolerates a null state. Any state other than "200",
                        // for example "500", leaves the grid unchanged and shows no message.
                        if (StringUtils.equals(zoneImageBean.getState(), "200")) {
                            String fqtz = zoneImageBean.getFqtz();
                            String mtzPhoto = zoneImageBean.getMtzPhoto();
                            // Always passes exactly two URLs, fqtz first, so the grid gets two
                            // tiles even when one of them is null.
                            mView.setImageUrl(fqtz, mtzPhoto);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        //showShort：显示短时长的Toast
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }
}
