/*
 * Presenter for the install-order detail screen. getDetailMsg fetches the order by the id the view
 * supplies, then fills the install, service and picture sections. It also shows the first flow
 * note as a reject reason and picks the right-side button from the processing state. recallOrder
 * posts a recall for the same order and, on success, swaps in the replace button without
 * reloading. onStart loads nothing, so the view must call getDetailMsg itself; onDestroy drops the
 * view and service.
 */
package com.obdazo.func.install.detail.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.install.InstallHistoricalOrderDetailBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.func.install.detail.contract.InstallDetailMsgContract;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InstallDetailMsgPresenter implements InstallDetailMsgContract.Presenter {

    /**
     * Supplied by the view at construction and composed into both requests.
     */
    private final LifecycleTransformer mLifecycle;
    private InstallDetailMsgContract.View mView;
    private InstallService mInstallService;

    public InstallDetailMsgPresenter(InstallDetailMsgContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getDetailMsg() {
        mView.showLoadingDialog();
        int id = mView.getOrderId();
        mInstallService.getHistoricalOrderDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<InstallHistoricalOrderDetailBean>() {
                    @Override
                    public void accept(InstallHistoricalOrderDetailBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Any state other than "200" only shows the server's desc as a toast and
                        // leaves the view's sections as they were.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            InstallHistoricalOrderDetailBean.InstallBean installBean = bean.getInstall();
                            InstallHistoricalOrderDetailBean.FwxxBean fwxxBean = bean.getFwxx();
                            List<InstallHistoricalOrderDetailBean.InstallPicBean> images = bean.getInstallPic();
                            List<InstallHistoricalOrderDetailBean.FlowBean> flowBeans = bean.getFlow();

                            // Only the first flow entry is checked. A missing list, an empty list
                            // or an empty note leaves the reject reason unset.
                            if (flowBeans != null && !flowBeans.isEmpty()) {
                                String reject = flowBeans.get(0).getNote();
                                if (!StringUtils.isEmpty(reject)) {
                                    mView.setRejectReason(reject);
                                }
                            }

                            // A clbz of 110 or 120 adds the recall button, while any other value,
                            // for example 130, adds the replace button. The install block is
                            // dereferenced here, so a "200" reply is expected to carry it.
                            int state = installBean.getClbz();
                            if (state == 110 || state == 120) {
                                mView.addRecallRightTextButton();
                            } else {
                                mView.addReplaceRightTextButton();
                            }

                            mView.setInstallMsg(installBean);
                            mView.setServiceMsg(fwxxBean);
                            mView.setImageMsg(images);
                        } else {
                            ToastUtils.showShort(bean.getDesc());
                        }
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
    public void recallOrder() {
        mView.showLoadingDialog();
        int id = mView.getOrderId();
        int uid = mView.getUserId();
        // This request is bound to the fragment lifecycle, so its callback does not run after
        // the view has gone.
        mInstallService.recallOrder(id, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            // A successful recall only switches the right-side button, and the
                            // detail sections are not fetched again. On failure the current button
                            // stays and the server's desc is shown as a toast.
                            mView.addReplaceRightTextButton();
                        } else {
                            ToastUtils.showShort(usualBean.getDesc());
                        }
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

    }

    @Override
    public void onDestroy() {
        // A later call to getDetailMsg or recallOrder would dereference these nulled fields.
        mView = null;
        mInstallService = null;
    }

    private void initService() {
        mInstallService = NetWorkApi.getInstallService();
    }

}
