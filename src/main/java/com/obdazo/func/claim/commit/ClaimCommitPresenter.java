/*
 * Drives the claim-commit screen: it registers itself with the view, loads one claim's detail over
 * the network, and posts the user's survey figures back as a commit. Each request runs on the io
 * scheduler and reports on the main thread. There it updates the view or shows a toast with the
 * server's desc; any state other than the string "200" counts as failure. onDestroy drops the view
 * and the service, so requests must start before it.
 */
package com.obdazo.func.claim.commit;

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
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ClaimCommitPresenter implements ClaimCommitContract.Presenter {

    /**
     * Set in the constructor and nulled in onDestroy, so any callback that may outlive the view
     * has to test it first.
     */
    private ClaimCommitContract.View mView;

    private final LifecycleTransformer mLifecycle;
    private ClaimService mClaimService;

    public ClaimCommitPresenter(ClaimCommitContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // The transformer is read once here, so the view must already be able to supply its
        // fragment lifecycle while the presenter is being constructed.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mClaimService = NetWorkApi.getClaimService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getClaimOrderDetail() {
        Integer orderId = mView.getOrderId();
        // compose(mLifecycle) disposes the subscription when the fragment lifecycle ends, so
        // neither callback runs afterwards. This path relies on that and reads mView without a
        // null check.
        mClaimService.getClaimDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ClaimDetailBean>() {
                    @Override
                    public void accept(ClaimDetailBean claimDetailBean) throws Exception {
                        // The state is compared as a string. StringUtils.equals is null-tolerant,
                        // so a null state falls to the else branch and toasts desc.
                        if (StringUtils.equals(claimDetailBean.getState(), "200")) {
                            ClaimDetailBean.LipeiBean data = claimDetailBean.getLipei();
                            mView.setClaimDetail(data);
                        } else {
                            ToastUtils.showShort(claimDetailBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                        ToastUtils.showShort(com.blankj.utilcode.util.StringUtils.getString(R.string.desc_network_error));
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After this, getClaimOrderDetail and commitOrder would fail on the null fields, so they
        // must not be called; in-flight commit callbacks test mView instead.
        mView = null;
        mClaimService = null;
    }

    @Override
    public void commitOrder(Integer mBusinessNum) {
        // The dialog opened here is closed in both callbacks, but only while mView is still set.
        mView.showLoadingDialog();
        int orderId = mView.getOrderId();
        int userId = mView.getUserId();
        // The form values are read before the request, but the call below passes them in a
        // different order: order, user, duty, repair amount (damage amount), remark (survey
        // result), business number, business amount (customer damage) and compensation (payment).
        Integer mDuty = mView.getSurveyOpinion();
        Double mRepairAmount = mView.getDamageAmount();
        Double mBusinessAmount = mView.getCustomerDamageAmount();
        Double mCompensation = mView.getPaymentAmount();
        String mRemark = mView.getSurveyResult();
        // This request is not bound to the lifecycle, so a reply that comes after onDestroy must
        // skip the cleared mView.
        mClaimService.commitClaimOrder(orderId, userId, mDuty, mRepairAmount, mRemark, mBusinessNum, mBusinessAmount, mCompensation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean claimDetailBean) throws Exception {
                        // If the view was destroyed mid-request, this returns before touching the
                        // dialog, and the successful result is discarded.
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(claimDetailBean.getState(), "200")) {
                            mView.commitSuccess();
                        } else {
                            ToastUtils.showShort(claimDetailBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                        }
                        // Logging and the network-error toast happen even after onDestroy, since
                        // neither depends on mView.
                        LogUtils.e(throwable);
                        ToastUtils.showShort(com.blankj.utilcode.util.StringUtils.getString(R.string.desc_network_error));
                    }
                });
    }
}
