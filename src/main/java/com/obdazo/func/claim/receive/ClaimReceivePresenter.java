/*
 * Loads a claim order's details and receives that order for the current user through the claim
 * service. Both requests read their ids from the view at call time, run on the IO scheduler,
 * deliver on the main thread and end at the lifecycle event captured in the constructor. A
 * response state of "200" counts as success; any other state shows the server's description as a
 * toast, and a failed request shows a network error toast.
 */
package com.obdazo.func.claim.receive;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.claim.ClaimDetailBean;
import com.obdazo.data.remote.claim.ClaimService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ClaimReceivePresenter implements ClaimReceiveContract.Presenter {
    private ClaimReceiveContract.View mView;
    /**
     * Captured once in the constructor and reused for both requests.
     */
    private final LifecycleTransformer mLifecycle;
    private ClaimService mClaimService;

    public ClaimReceivePresenter(ClaimReceiveContract.View view) {
        mView = view;
        view.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getClaimOrderDetail() {
        // Unlike receiveOrder, this load shows no loading dialog.
        Integer orderId = mView.getOrderId();
        mClaimService.getClaimDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ClaimDetailBean>() {
                    @Override
                    public void accept(ClaimDetailBean claimDetailBean) throws Exception {
                        // StringUtils.equals also accepts a null state, which shows the
                        // description toast instead of filling the fields.
                        if (StringUtils.equals(claimDetailBean.getState(), "200")) {
                            ClaimDetailBean.LipeiBean lipeiBean = claimDetailBean.getLipei();
                            mView.setClaimDetail(lipeiBean);
                        } else {
                            ToastUtils.showShort(claimDetailBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                        ToastUtils.showShort(StringUtils.getString(R.string.desc_network_error));
                    }
                });
    }

    @Override
    public void receiveOrder() {
        mView.showLoadingDialog();
        // The ids are read from the fragment's arguments when the button is tapped.
        Integer usedId = mView.getUserId();
        Integer orderId = mView.getOrderId();
        mClaimService.receiveClaimOrder(orderId, usedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                        }
                    }
                })
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        // On success the view pops itself. Any other state keeps the screen open
                        // with the description shown, so the user can tap again.
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            mView.receiveSuccess();
                        } else {
                            ToastUtils.showShort(usualBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Hides the dialog, logs the throwable and shows a generic network error
                        // message.
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(StringUtils.getString(R.string.desc_network_error));
                    }
                });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        // After this, neither request may be started again, since both use these fields.
        mClaimService = null;
    }

    private void initService() {
        mClaimService = NetWorkApi.getClaimService();
    }
}
