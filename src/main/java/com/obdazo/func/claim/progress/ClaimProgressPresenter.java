/*
 * Loads the progress tracking entries for the view's order through the claim service and hands
 * them to the view. The constructor registers itself with the view and captures the view's
 * lifecycle transformer, so the view must be able to return that transformer at construction.
 * getDetailMsg shows a loading dialog, runs the request on the IO scheduler and delivers the
 * result on the main thread. onDestroy releases the view and the service.
 */
package com.obdazo.func.claim.progress;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.claim.ClaimService;
import com.obdazo.data.remote.install.ProgressTrackingDetailBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ClaimProgressPresenter implements ClaimProgressContract.Presenter {
    private ClaimProgressContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private ClaimService mClaimService;

    public ClaimProgressPresenter(ClaimProgressContract.View view) {
        mView = view;
        view.setPresenter(this);
        // Captured once, so every request built later is cut off at the same lifecycle event.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getDetailMsg() {
        mView.showLoadingDialog();
        int id = mView.getOrderId();
        mClaimService.getProgressTrackingDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ProgressTrackingDetailBean>() {
                    @Override
                    public void accept(ProgressTrackingDetailBean installProgressTrackingDetailBean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only a state of exactly "200" counts as success. StringUtils.equals also
                        // accepts a null state, which goes to the else branch and shows the
                        // server's description as a toast.
                        if (StringUtils.equals(installProgressTrackingDetailBean.getState(), "200")) {
                            List<ProgressTrackingDetailBean.ListBean> dataList = installProgressTrackingDetailBean.getList();
                            // A missing or empty list returns early, which leaves the previous
                            // list in place instead of clearing it.
                            if(dataList==null||dataList.isEmpty()){
                                return;
                            }
                            mView.setProgressTrackingMsg(dataList);
                        } else {
                            ToastUtils.showShort(installProgressTrackingDetailBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The dialog is hidden on the error path too, so a failed request does not
                        // leave it on screen.
                        mView.hideLoadingDialog();
                        LogUtils.e("" + throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Called from the fragment's onDestroyView, which comes after its pause, so the
        // lifecycle-bound subscription has already ended. getDetailMsg must not be called after
        // this, because it uses both fields.
        mView = null;
        mClaimService = null;
    }

    private void initService() {
        mClaimService = NetWorkApi.getClaimService();
    }
}
