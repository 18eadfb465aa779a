/*
 * Loads one claim order's detail and submits the review decision, talking to the fragment only
 * through the contract view. The constructor registers itself on the view, takes the view's
 * lifecycle transformer and gets the claim service. Every request runs on the IO scheduler,
 * delivers on the main thread and is cut off by that transformer; a reply with state "200" counts
 * as success, any other state shows its desc as a toast, and an error shows the network error
 * string. commitReview chooses one of three submit calls by review type.
 */
package com.obdazo.func.claim.review;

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

public class ClaimReviewPresenter implements ClaimReviewContract.Presenter {
    /**
     * Cleared in onDestroy, so any call after it fails.
     */
    private ClaimReviewContract.View mView;
    /**
     * Taken once in the constructor; the fragment binds it to its pause event.
     */
    private final LifecycleTransformer mLifecycle;
    private ClaimService mClaimService;

    /**
     * Creating the presenter is enough to wire it up, because the constructor hands itself to the
     * view.
     */
    public ClaimReviewPresenter(ClaimReviewContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getClaimOrderDetail() {
        Integer orderId = mView.getOrderId();

        // The order id comes from the arguments Bundle, so it is 0 if the key is missing.
        mClaimService.getClaimDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ClaimDetailBean>() {
                    @Override
                    public void accept(ClaimDetailBean claimDetailBean) throws Exception {
                        // State is compared as a string, so only exactly "200" passes the detail
                        // to the view.
                        if (StringUtils.equals(claimDetailBean.getState(), "200")) {
                            ClaimDetailBean.LipeiBean lipei = claimDetailBean.getLipei();
                            mView.setClaimDetail(lipei);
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
    public void commitReview() {
        // 按审核类型提交：2 业务审核，3 经理审核，6 总经理审核
        int reviewType = mView.getReviewType();
        switch (reviewType) {
            case 2:
                commitBusinessReview();
                break;
            case 3:
                commitManangerReview();
                break;
            case 6:
                commitCEOReview();
                break;
        }
    }

    /**
     * Sends the agree state as stored; it is null if the reviewer never used the agree dialog.
     */
    private void commitCEOReview() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer orderId = mView.getOrderId();
        Integer agreeState = mView.getAgreeState();
        String reviewOpinion = mView.getReviewOpinion();
        mClaimService.ceoReview(orderId, userId, agreeState, reviewOpinion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        // Hidden first in both callbacks, so the dialog closes whether the state
                        // is 200 or not.
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            mView.commitSuccess();
                        } else {
                            ToastUtils.showShort(usualBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(StringUtils.getString(R.string.desc_network_error));
                    }
                });
    }

    /**
     * Same inputs and reply handling as commitCEOReview, but sent through manangerReview.
     */
    private void commitManangerReview() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer orderId = mView.getOrderId();
        Integer agreeState = mView.getAgreeState();
        String reviewOpinion = mView.getReviewOpinion();
        mClaimService.manangerReview(orderId, userId, agreeState, reviewOpinion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            mView.commitSuccess();
                        } else {
                            ToastUtils.showShort(usualBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(StringUtils.getString(R.string.desc_network_error));
                    }
                });
    }

    /**
     * The only submit that sends the claim amount instead of an agree state; the amount is null
     * when the field is empty.
     */
    private void commitBusinessReview() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer orderId = mView.getOrderId();
        // Reading the amount can throw NumberFormatException for non-numeric text, which would
        // happen after the loading dialog is already shown.
        Double claimAmount = mView.getClaimAmount();
        String reviewOpinion = mView.getReviewOpinion();
        mClaimService.businessReview(orderId, userId, claimAmount, reviewOpinion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            mView.commitSuccess();
                        } else {
                            ToastUtils.showShort(usualBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(StringUtils.getString(R.string.desc_network_error));
                    }
                });
    }

    @Override
    public void onDestroy() {
        mView = null;
        mClaimService = null;
    }

    private void initService() {
        // The service is fetched once per presenter and reused for the detail and every review
        // call.
        mClaimService = NetWorkApi.getClaimService();
    }
}
