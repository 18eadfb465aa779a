/*
 * Loads one installation order's details for review and submits a reviewer's verdict on it,
 * reading every input from the view and writing every result back to it. The constructor registers
 * this presenter with the view and takes the view's lifecycle transformer once. Both requests
 * share that transformer, so each subscription ends along with the view. Both requests run on the
 * IO scheduler, deliver on the main thread, and hide the loading dialog first in either outcome. A
 * response counts as success only when its state string is "200".
 */
package com.obdazo.func.install.review.presenter;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.install.InstallHistoricalOrderDetailBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.func.install.review.contract.InstallReviewDetailContract;
import com.obdazo.utils.MLogUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InstallReviewDetailPresenter implements InstallReviewDetailContract.Presenter {
    private Context mContext;
    private InstallReviewDetailContract.View mView;
    /**
     * Obtained once in the constructor and applied by compose to every request, so responses stop
     * being delivered once the view's lifecycle ends.
     */
    private final LifecycleTransformer mLifecycle;

    private InstallService mInstallService;

    public InstallReviewDetailPresenter(Context context, InstallReviewDetailContract.View view) {
        mContext = context;
        mView = view;
        // The view is given this presenter before its lifecycle transformer is read, and
        // initService runs last so mInstallService is ready before any request method is called.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getDetailMsg() {
        mView.showLoadingDialog();
        int orderId = mView.getOrderId();
        // The order id is read from the view at call time, so each call loads whatever order the
        // view currently reports.
        mInstallService.getHistoricalOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<InstallHistoricalOrderDetailBean>() {
                    @Override
                    public void accept(InstallHistoricalOrderDetailBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        String state = bean.getState();
                        if (StringUtils.equals(state, "200")) {
                            // The install and service parts go to the view as they are, even when
                            // null; only the picture list is checked before use.
                            InstallHistoricalOrderDetailBean.InstallBean install = bean.getInstall();
                            InstallHistoricalOrderDetailBean.FwxxBean fwxx = bean.getFwxx();
                            List<InstallHistoricalOrderDetailBean.InstallPicBean> installPic = bean.getInstallPic();

                            mView.setInstallMsg(install);
                            mView.setServiceMsg(fwxx);
                            // A null or empty picture list skips setImageMsg, so the view is never
                            // handed an empty picture list.
                            if (installPic != null && !installPic.isEmpty()) {
                                mView.setImageMsg(installPic);
                            }
                        } else {
                            // Any state other than "200" shows the server's description as a toast
                            // and leaves the view's content untouched.
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        // The throwable is logged through its string form, while the user sees
                        // only the generic network-error text.
                        MLogUtils.logInfo(mContext, "" + throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void uploadReviewOpinion() {
        mView.showLoadingDialog();
        int orderId = mView.getOrderId();
        int userId = mView.getUserId();
        int reviewType = mView.getmReviewType();
        Integer orderChangeFlag = mView.getFlag();
        Integer reviewState = mView.getAgreeOrNot();
        String reviewNote = mView.getReviewOpinion();
        String userAccount = mView.getUserAccount();
        // excessFlag is 1 only when the view's text equals the localized "yes" string; any other
        // text sends 0.
        Integer excessFlag = StringUtils.equals(mView.getExcessOrNot(), mContext.getString(R.string.desc_yes)) ? 1 : 0;
        Integer reviewToSomebody = mView.getRejectToSomebody();
        // All six per-stage fields start null, so only the stage chosen by reviewType carries the
        // verdict and note and the others go out as null.
        Integer reviewState1 = null;
        String reviewNote1 = null;
        Integer reviewState2 = null;
        String reviewNote2 = null;
        Integer servicePlanReviewState = null;
        String servicePlanReviewNote = null;
        // Types 0 and 1 share the first-stage fields, 2 uses the second-stage fields and 3 the
        // service-plan pair. Any other type leaves all six null while still sending reviewType
        // itself. For example, reviewType 2 with verdict v sends reviewState2=v and reviewNote2
        // set to the note, with null in the other four.
        if (reviewType == 0 || reviewType == 1) {
            reviewState1 = reviewState;
            reviewNote1 = reviewNote;
        } else if (reviewType == 2) {
            reviewState2 = reviewState;
            reviewNote2 = reviewNote;
        } else if (reviewType == 3) {
            servicePlanReviewState = reviewState;
            servicePlanReviewNote = reviewNote;
        }

        mInstallService.setCheckState(orderId,
                reviewState1,
                reviewNote1,
                reviewState2,
                reviewNote2,
                servicePlanReviewState,
                servicePlanReviewNote,
                excessFlag,
                reviewType,
                userId,
                userAccount,
                reviewToSomebody,
                orderChangeFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        String state = bean.getState();
                        // State "200" finishes the review through commitSuccess and "301" asks the
                        // view to show its selection dialog; other states only toast.
                        if (StringUtils.equals(state, "200")) {
                            mView.commitSuccess();
                        } else if (StringUtils.equals(state, "301")) {
                            mView.showSelectDialog();
                        }
                        // The server's description is toasted for every state, success included.
                        ToastUtils.showShort(bean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        MLogUtils.logInfo(mContext, "" + throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops the view and service references; in-flight requests are ended by the lifecycle
        // transformer, not here.
        mView = null;
        mInstallService = null;
    }

    private void initService() {
        mInstallService = NetWorkApi.getInstallService();
    }
}
