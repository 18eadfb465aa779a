/*
 * Loads one claim order's detail for a view through an MVP presenter. The constructor registers
 * itself with the view, takes the view's lifecycle transformer and fetches the claim service;
 * getClaimOrderDetail then reads the order id from the view, runs the service call on the io
 * scheduler and delivers the result on the main thread. A reply whose state is the string "200"
 * passes its LipeiBean to the view. Any other state shows the reply's description as a toast, and
 * a stream error is logged and shown as a network-error toast. onDestroy drops both references, so
 * no fetch may be started after it.
 */
package com.obdazo.func.claim.msg.presenter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.claim.ClaimDetailBean;
import com.obdazo.data.remote.claim.ClaimService;
import com.obdazo.func.claim.msg.contract.ClaimBaseMsgContract;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ClaimBaseMsgPresenter implements ClaimBaseMsgContract.Presenter{
    private ClaimBaseMsgContract.View mView;
    private ClaimService mClaimService;
    /**
     * Captured once in the constructor; composing it into each request ties the subscription to
     * the view's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    public ClaimBaseMsgPresenter(@NonNull ClaimBaseMsgContract.View view){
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
        mClaimService = null;
        mView = null;
    }

    @Override
    public void getClaimOrderDetail() {
        Integer orderId = mView.getOrderId();

        mClaimService.getClaimDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ClaimDetailBean>() {
                    @Override
                    public void accept(ClaimDetailBean claimDetailBean) throws Exception {

                        if (StringUtils.equals(claimDetailBean.getState(), "200")){
                            ClaimDetailBean.LipeiBean lipei = claimDetailBean.getLipei();

                            mView.setClaimDetail(lipei);
                        } else {
                            ToastUtils.showShort(claimDetailBean.getDesc());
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
