/*
 * Loads an installation order's details, marks an order with a tag, and submits a construction
 * result. Each of these calls InstallService on an IO thread and handles the reply on the main
 * thread. The view supplies every input (order id, user id and name, result and remarks) and
 * receives every output; the presenter holds nothing besides the view and service references. Each
 * request shows a loading dialog and hides it in both its success and error consumer, and a reply
 * counts as success only when its state string equals "200". After onDestroy both references are
 * null, so no request may start after that.
 */
package com.obdazo.func.install.construction.commit;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.install.InstallHistoricalOrderDetailBean;
import com.obdazo.data.remote.install.InstallService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 施工量化表提交 Presenter
 */
public class InstallConstructionCommitPresenter implements InstallConstructionCommitContract.Presenter {

    private InstallConstructionCommitContract.View mView;
    /**
     * Taken from the view and composed into every request, so each subscription is tied to the
     * fragment's lifecycle instead of outliving it.
     */
    private final LifecycleTransformer mLifecycle;

    private InstallService mInstallService;

    /**
     * Registers itself with the view before asking the view for its lifecycle, then creates the
     * service, which must exist before any of the three request methods runs.
     */
    public InstallConstructionCommitPresenter(InstallConstructionCommitContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getDetailMsg() {
        mView.showLoadingDialog();
        final int orderId = mView.getOrderId();
        mInstallService.getHistoricalOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<InstallHistoricalOrderDetailBean>() {
                    @Override
                    public void accept(InstallHistoricalOrderDetailBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Success is a string comparison, so a null state counts as failure and
                        // falls through to a toast of the server's description.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            InstallHistoricalOrderDetailBean.InstallBean installBean = bean.getInstall();
                            InstallHistoricalOrderDetailBean.FwxxBean fwxxBean = bean.getFwxx();
                            List<InstallHistoricalOrderDetailBean.InstallPicBean> install = bean.getInstallPic();
                            mView.setInstallMsg(installBean);
                            mView.setServiceMsg(fwxxBean);
                            mView.setImageMsg(install);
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
    public void receiveOrder(int tag) {
        mView.showLoadingDialog();
        final int userId = mView.getUserId();
        int orderId = mView.getOrderId();
        mInstallService.receiveOrder(userId, orderId, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            mView.enableBtn(tag);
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
    public void commitOrder() {
        mView.showLoadingDialog();
        final int userId = mView.getUserId();
        final String userName = mView.getUserName();
        final int orderId = mView.getOrderId();
        int commitTag = mView.getConstructionResult();
        String remarks = mView.getConstructionRemarks(); //施工不合格说明

        // A result of 0 requires remarks. The dialog opened above is hidden again before
        // returning, and no request is sent. For example, result 0 with empty remarks shows the
        // required-remarks toast, while result 1 with empty remarks is still sent.
        if (commitTag == 0 && StringUtils.isEmpty(remarks)) {
            mView.hideLoadingDialog();
            ToastUtils.showShort(R.string.desc_remarks_must_filled);
            return;
        }

        mInstallService.commitConstructionResult(userId, orderId, remarks, commitTag, userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        // The server's description is shown on every reply, success or not; only
                        // state "200" tells the view the commit succeeded.
                        ToastUtils.showShort(usualBean.getDesc());
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            mView.commitSuccess();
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
        // Drops the view and the service; the consumers above dereference mView, so they must not
        // fire after this.
        mView = null;
        mInstallService = null;
    }


    private void initService() {
        mInstallService = NetWorkApi.getInstallService();
    }
}
