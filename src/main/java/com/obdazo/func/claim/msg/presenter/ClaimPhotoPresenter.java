/*
 * Fetches the photos of one claim order at one position for a view, in the same shape as the other
 * claim presenters. Construction binds the presenter to the view and obtains the lifecycle
 * transformer and the claim service. getClaimPhoto reads the order id and position type from the
 * view, calls the service off the main thread and handles the reply on it. Only a state of "200"
 * with a non-null, non-empty Lpimg list reaches setPhotoList; an empty list leaves the view
 * unchanged rather than clearing it.
 */
package com.obdazo.func.claim.msg.presenter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.claim.ClaimPhotoBean;
import com.obdazo.data.remote.claim.ClaimService;
import com.obdazo.func.claim.msg.contract.ClaimPhotoContract;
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
        mLifecycle = this.mView.getFragmentLifecycle();
        initService();

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        mClaimService = null;
    }

    @Override
    public void getClaimPhoto() {
        Integer orderId = mView.getOrderId();
        // Both values are read from the view at call time, so the request reflects whatever
        // arguments the view holds at that moment.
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

                            if (lpimgList != null && !lpimgList.isEmpty()){
                                mView.setPhotoList(lpimgList);
                            }

                        } else {
                            // A reply whose state is not "200" surfaces the server's own
                            // description, while a transport error shows a fixed network-error
                            // string after logging.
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
