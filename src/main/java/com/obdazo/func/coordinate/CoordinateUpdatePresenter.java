/*
 * Sends the device's current position as the customer's new coordinates. The constructor registers
 * with the view and captures its lifecycle transformer. updateCoordinate collects the user id,
 * account, longitude, latitude and address from the view, calls the service on an IO thread and
 * shows the server's reply on the main thread. onDestroy clears the view and service references.
 */
package com.obdazo.func.coordinate;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.coordinate.CoordinateService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * @Desc 坐标更新
 */
public class CoordinateUpdatePresenter implements CoordinateUpdateContract.Presenter {
    //V层
    private CoordinateUpdateContract.View mView;
    //生命周期事件
    private final LifecycleTransformer mLifecycle;
    //坐标更新
    private CoordinateService mCoordinateService;

    public CoordinateUpdatePresenter(CoordinateUpdateContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void updateCoordinate() {
        // The dialog stays up until one of the two callbacks below hides it.
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        String userAccount = mView.getUserAccount();
        String lng = mView.getLng();
        String lat = mView.getLat();
        String position = mView.getPosition();
        // The network call runs on IO, while the toasts and dialog changes run on the main thread;
        // the composed transformer disposes the call when the fragment pauses.
        mCoordinateService.updateMsg(userId,userAccount,lng,lat,position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        // The server's desc is shown whatever state it carries, and the screen
                        // does not change afterward.
                        ToastUtils.showShort(usualBean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        // Failures are logged and reported with the generic network error string.
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onDestroy() {
        mView = null;
        mCoordinateService = null;
    }

    //初始化坐标更新
    private void initService() {
        mCoordinateService = NetWorkApi.getCoordinateService();
    }
}
