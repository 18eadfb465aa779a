/*
 * Drives ClaimPhotoFragment's photo list. The constructor registers with the view, takes its
 * lifecycle transformer and obtains the claim service; getClaimPhoto then sends the view's order
 * id and position type to the service. The request runs on the io scheduler and its callbacks on
 * the main thread. A "200" state with photos calls setPhotoList, any other state toasts the
 * reply's description, and an error is logged and toasted as a network error.
 */
package com.obdazo.func.claim.photo;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.claim.ClaimPhotoBean;
import com.obdazo.data.remote.claim.ClaimService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ClaimPhotoPresenter implements ClaimPhotoContract.Presenter {
    private ClaimPhotoContract.View mView;
    private ClaimService mClaimService;
    private final LifecycleTransformer mLifecycle;

    public ClaimPhotoPresenter(@NonNull ClaimPhotoContract.View view){
        this.mView = view;
        mView.setPresenter(this);
        // The fragment supplies a transformer bound to its pause event, so a reply that arrives
        // after the fragment pauses is dropped.
        mLifecycle = this.mView.getFragmentLifecycle();
        initService();

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // After this, getClaimPhoto has no view or service to use, so it must not run again.
        mView = null;
        mClaimService = null;
    }

    @Override
    public void getClaimPhoto() {
        Integer orderId = mView.getOrderId();
        Integer positionType = mView.getPositionType();

        mClaimService.getClaimPhoto(orderId, positionType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ClaimPhotoBean>() {
                    @Override
                    public void accept(ClaimPhotoBean claimPhotoBean) throws Exception {
                        if (StringUtils.equals(claimPhotoBean.getState(), "200")){
                            List<ClaimPhotoBean.LpimgBean> lpimgList = claimPhotoBean.getLpimg();

                            // A null or empty photo list does nothing, leaving the grid as it was.
                            if (lpimgList != null && !lpimgList.isEmpty()){
                                mView.setPhotoList(lpimgList);
                            }

                        } else {
                            ToastUtils.showShort(claimPhotoBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e(e);
                        ToastUtils.showShort(StringUtils.getString(R.string.desc_network_error));
                    }
                });
    }

    private void initService(){
        mClaimService = NetWorkApi.getClaimService();
    }
}
