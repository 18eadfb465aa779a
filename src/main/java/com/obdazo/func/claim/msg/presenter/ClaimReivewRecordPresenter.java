/*
 * Loads the review history of one claim order. The constructor hands itself to the view, captures
 * the view's lifecycle transformer and fetches the claim service. getReviewRecord requests the
 * records for the view's order id, subscribing on the io scheduler and observing on the main
 * thread. A "200" state with a non-empty list goes to setRecordList, any other state is reported
 * by toasting the reply's description, and a stream failure is logged and reported with the
 * network-error string. onDestroy clears the view and service, so getReviewRecord must only be
 * called between construction and onDestroy.
 */
package com.obdazo.func.claim.msg.presenter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.claim.ClaimReviewRecordBean;
import com.obdazo.data.remote.claim.ClaimService;
import com.obdazo.func.claim.msg.contract.ClaimReviewRecordContract;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ClaimReivewRecordPresenter implements ClaimReviewRecordContract.Presenter {
    private ClaimReviewRecordContract.View mView;
    private ClaimService mClaimService;
    private final LifecycleTransformer mLifecycle;


    public ClaimReivewRecordPresenter(@NonNull ClaimReviewRecordContract.View view){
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
    public void getReviewRecord() {

        Integer orderId = mView.getOrderId();

        // Composing with the view's lifecycle transformer lets the view's lifecycle end the
        // subscription, so these callbacks stop receiving results.
        mClaimService.getReviewRecord(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ClaimReviewRecordBean>() {
                    @Override
                    public void accept(ClaimReviewRecordBean claimReviewRecordBean) throws Exception {
                        if (StringUtils.equals(claimReviewRecordBean.getState(), "200")){
                            List<ClaimReviewRecordBean.ListBean> listBeans = claimReviewRecordBean.getList();

                            // A null or empty list is skipped silently, so the view keeps whatever
                            // it showed before.
                            if (listBeans != null && !listBeans.isEmpty()){
                                mView.setRecordList(listBeans);
                            }

                        } else {
                            ToastUtils.showShort(claimReviewRecordBean.getDesc());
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
