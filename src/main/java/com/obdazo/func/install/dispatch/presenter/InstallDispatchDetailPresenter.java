/*
 * Loads the detail of one install order into a fragment view, fills the lists used to dispatch it,
 * and sends the dispatch or cancel request. The constructor registers the presenter with the view,
 * keeps the view's lifecycle transformer and gets the install service. Each request method then
 * reads its inputs from the view, runs the call on an IO thread and handles the reply on the main
 * thread. Every request shows the loading dialog first and hides it in both the reply and the
 * error callback. onDestroy clears the view and service, and every request method uses both, so
 * none may be called after it.
 */
package com.obdazo.func.install.dispatch.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.install.InstallHistoricalOrderDetailBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.data.remote.outing.GetTeammatesBean;
import com.obdazo.data.remote.sign.SignInDeptBean;
import com.obdazo.func.install.dispatch.contract.InstallDispatchDetailContract;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InstallDispatchDetailPresenter implements InstallDispatchDetailContract.Presenter {
    private InstallDispatchDetailContract.View mView;
    private InstallService mInstallService;
    /**
     * Raw transformer taken once from the view and composed into every chain, which binds each
     * subscription to the fragment's lifecycle; its raw type makes each compose an unchecked call.
     */
    private final LifecycleTransformer mLifecycle;

    public InstallDispatchDetailPresenter(InstallDispatchDetailContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getDetailMsg() {
        mView.showLoadingDialog();
        // The order id is read from the view when the request starts, so the view must already
        // hold it.
        int id = mView.getOrderId();
        mInstallService.getHistoricalOrderDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<InstallHistoricalOrderDetailBean>() {
                    @Override
                    public void accept(InstallHistoricalOrderDetailBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Success is the string "200" in the reply's state field; any other state
                        // only shows the reply's desc text and leaves the view as it was.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            InstallHistoricalOrderDetailBean.InstallBean install = bean.getInstall();
                            InstallHistoricalOrderDetailBean.FwxxBean fwxx = bean.getFwxx();
                            List<InstallHistoricalOrderDetailBean.InstallPicBean> installPic = bean.getInstallPic();
                            List<InstallHistoricalOrderDetailBean.FlowBean> flow = bean.getFlow();

                            // The four sections go to the view as returned; unlike the list
                            // requests below, there is no null or empty check here.
                            mView.setInstallMsg(install);
                            mView.setServiceMsg(fwxx);
                            mView.setImageMsg(installPic);
                            mView.setProcessBean(flow);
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
    @SuppressWarnings("unchecked")
    public void getSignInDept() {
        mView.showLoadingDialog();
        // The argument 1 is sent to the service as given; the reply fills the department choices.
        mInstallService.getSignInDept(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<SignInDeptBean>() {
                    @Override
                    public void accept(SignInDeptBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(),"200")) {
                            List<SignInDeptBean.ListBean> list = bean.getList();
                            // A null or empty list leaves the view's current department list
                            // untouched and shows no message.
                            if (list != null && !list.isEmpty()) {
                                mView.setSignInDeptList(list);
                            }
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
    @SuppressWarnings("unchecked")
    public void getTeammates() {
        mView.showLoadingDialog();
        // The department is read as an Integer from the view's current choice and passed on as it
        // is, null included.
        Integer departmentId = mView.getDepartmentId();
        // This chain uses compose(mLifecycle), so it is tied to the fragment lifecycle and its
        // callbacks do not run after the view is destroyed.
        mInstallService.getTeammates(departmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetTeammatesBean>() {
                    @Override
                    public void accept(GetTeammatesBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(),"200")) {
                            List<GetTeammatesBean.ListBean> list = bean.getList();
                            if (list != null && !list.isEmpty()) {
                                // Only a non-empty list replaces the worker choices, so an empty
                                // reply keeps the previous department's workers on screen.
                                mView.setConstructionWorkerList(list);
                            }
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
    public void commitOrCancelOrder(int state) {
        mView.showLoadingDialog();
        // All fields of the dispatch form are read from the view at submit time; the same request
        // serves both dispatch and cancel, with state telling the service which one.
        int userId = mView.getUserId();
        int orderId = mView.getOrderId();
        Integer departmentId = mView.getDepartmentId();
        Integer constructionWokerId = mView.getConstructionWokerId();
        String dispatchRemarks = mView.getDispatchRemarks();
        String dispatchTime = mView.getDispatchTime();

        mInstallService.dispatchOrCancelOrder(orderId,userId,state,constructionWokerId,dispatchRemarks,dispatchTime,departmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // commitOrCancelSuccess runs only for "200", but the reply's desc is
                        // toasted for every reply that arrives, success or not.
                        if (StringUtils.equals(bean.getState(),"200")) {
                            mView.commitOrCancelSuccess();
                        }
                        ToastUtils.showShort(bean.getDesc());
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
        // Clears both references; a request method called after this would dereference the null
        // view.
        mView = null;
        mInstallService = null;
    }

    private void initService() {
        // Only the constructor calls this, so the service stays the same until onDestroy clears
        // it.
        mInstallService = NetWorkApi.getInstallService();
    }
}
