/*
 * Sends the view's id, account, longitude, latitude and address to CoordinateService.updateMsg and
 * reports the outcome. The constructor registers with the view and captures its lifecycle
 * transformer before any request, so each request is disposed at the view's chosen event. The call
 * runs on an io thread. Its callbacks run on the main thread, where they hide the loading dialog
 * and toast either the server's description or a network-error message.
 */
package com.obdazo.func.install.construction.edit.coordinate;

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

public class UpdateCoordinatePresenter implements UpdateCoordinateContract.Presenter {

    private CoordinateService mCoordinateService;

    private UpdateCoordinateContract.View mView;
    private final LifecycleTransformer mLifecycle;

    public UpdateCoordinatePresenter(UpdateCoordinateContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // Captured once, so the view must already return a working transformer when the presenter
        // is constructed.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void updateCoordinate() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        String userAccount = mView.getUserAccount();
        String lng = mView.getLng();
        String lat = mView.getLat();
        String position = mView.getPosition();
        mCoordinateService.updateMsg(userId, userAccount, lng, lat, position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // The description is shown whatever the response state is, because no
                        // success check is made here.
                        ToastUtils.showShort(bean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public void onDestroy() {
        // Drops both references. A callback arriving after this would find no view, but the
        // PAUSE-bound lifecycle disposes requests before the view is destroyed.
        mView = null;
        mCoordinateService = null;
    }

    private void initService() {
        mCoordinateService = NetWorkApi.getCoordinateService();
    }
}
