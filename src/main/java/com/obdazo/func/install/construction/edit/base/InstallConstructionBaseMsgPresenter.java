/*
 * Drives the construction base-info screen. Each request method reads its inputs from the view,
 * calls `InstallService`, and runs the request on the io scheduler with results on the main
 * thread. The view's lifecycle transformer governs each request, and the result is either pushed
 * back into the view or shown as a toast. Success is the response state string "200", compared
 * null-safely. Every request except `getFlowCardList` shows a loading dialog first and hides it in
 * both the success and error callbacks. The constructor registers the presenter with the view;
 * `onDestroy` clears the view and service, so no request may be started after it.
 */
package com.obdazo.func.install.construction.edit.base;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.install.BaseMsgBean;
import com.obdazo.data.remote.install.GetConstructionWorkerListBean;
import com.obdazo.data.remote.install.GetFlowCardListBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.data.remote.install.InstallUserfulMsgBean;
import com.obdazo.data.remote.install.WorkerBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InstallConstructionBaseMsgPresenter implements InstallConstructionBaseMsgContract.Presenter {

    /**
     * Cleared in `onDestroy`; every request method dereferences it synchronously.
     */
    private InstallConstructionBaseMsgContract.View mView;
    private InstallService mInstallService;
    /**
     * Obtained once from the view in the constructor and applied with `compose` to every request,
     * so each stream ends at whatever lifecycle event that transformer is built for.
     */
    private final LifecycleTransformer mLifecycle;

    public InstallConstructionBaseMsgPresenter(InstallConstructionBaseMsgContract.View mView) {
        this.mView = mView;
        // Registration happens before the lifecycle is fetched, so the view must already be able
        // to return its transformer while the presenter is still being constructed.
        mView.setPresenter(this);
        mLifecycle = this.mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getBaseMsg() {
        mView.showLoadingDialog();
        // This uses the integer customer id, while `getWorker` parses the customer number string
        // instead.
        int CID = mView.getCustomerId();
        mInstallService.getBaseMsg(CID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<BaseMsgBean>() {
                    @Override
                    public void accept(BaseMsgBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // A null state fails this comparison and falls through to the description
                        // toast.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            mView.setOrderDetail(bean.getCus());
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
    public void getUsefulMsg(final Integer tag) {
        mView.showLoadingDialog();
        mInstallService.getUsefulMsg(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<InstallUserfulMsgBean>() {
                    @Override
                    public void accept(InstallUserfulMsgBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // When the state is not "200" this callback only hides the dialog; no
                        // message is shown.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<InstallUserfulMsgBean.ListBean> list = bean.getList();
                            if (list == null || list.isEmpty()) {
                                ToastUtils.showShort(R.string.desc_no_data);
                            } else {
                                mView.setUsefulMsgList(list, tag);
                            }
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
    public void getWorker(Integer bussType) {
        mView.showLoadingDialog();
        // `Integer.parseInt` throws `NumberFormatException` on an empty or non-numeric customer
        // number. That happens here, after the dialog is shown and before any request is made.
        int CID = Integer.parseInt(mView.getCustomerNum());
        int USER_ID = mView.getUserId();
        // `bussType` is forwarded unchanged, so the same call fills different worker lists
        // depending on the caller.
        mInstallService.getWorker(CID, USER_ID, bussType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<WorkerBean>() {
                    @Override
                    public void accept(WorkerBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // As in `getUsefulMsg`, a non-200 state produces no toast.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<WorkerBean.ListBean> list = bean.getList();
                            if (list == null || list.isEmpty()) {
                                ToastUtils.showShort(R.string.desc_no_data);
                            } else {
                                mView.setSaleWorker(list);
                            }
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
    public void getConstructionWorker() {
        mView.showLoadingDialog();
        int userId = mView.getUserId();
        mInstallService.getConstructionWorkerList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetConstructionWorkerListBean>() {
                    @Override
                    public void accept(GetConstructionWorkerListBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Unlike the other list requests, an empty or null worker list is ignored
                        // silently here, with no "no data" toast.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<GetConstructionWorkerListBean.SgyBean> list = bean.getSgy();
                            if (list != null && !list.isEmpty()) {
                                mView.setConstructionWorker(list);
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
    public void saveBaseMsg() {
        mView.showLoadingDialog();
        // All 17 values are read from the view at call time, so the request saves exactly what the
        // inputs hold when save is pressed.
        int cId = mView.getCustomerId();
        String shopName = mView.getShopName();
        String contractName = mView.getContractName();
        String shopType = mView.getShopType();
        String mainScope = mView.getMainScope();
        String shopAddress = mView.getShopAddress();
        String directionDesc = mView.getAddressDesc();
        String principal = mView.getPrincipal();
        String principalPhone = mView.getPrincipalPhone();
        String email = mView.getEmail();
        // Both ids go to the service as `Integer` objects, not unboxed values.
        Integer salesMan = mView.getSalesManId();
        Integer saleWorkerId = mView.getConstructionWorkerId();
        String hostPhone = mView.getHostPhone();
        String shopManager = mView.getShopManagerName();
        String shopManagerPhone = mView.getShopManagerPhone();
        String communicationMethod = mView.getCommunicationMethod();
        String flowCardNum = mView.getFlowCardNum();
        // The argument order must match `InstallService.saveBaseMsg` exactly, since most
        // neighbouring parameters are Strings and a swap would still compile.
        mInstallService.saveBaseMsg(cId, shopName, contractName, shopType, mainScope, shopAddress, directionDesc,
                principal, principalPhone, email, salesMan, saleWorkerId, hostPhone, shopManager, shopManagerPhone,
                communicationMethod, flowCardNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            mView.saveSuccess();
                        }
                        // The server description is toasted whether the save succeeded or not;
                        // `saveSuccess` is additionally called only when the state is "200".
                        ToastUtils.showShort(bean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }

    @Override
    public void getFlowCardList() {
        // Uses the flow card field's current text as the search query and shows no loading dialog.
        // Results arrive as a list, or as a fixed toast when nothing matches.
        String flowCardNum = mView.getFlowCardNum();
        mInstallService.getFlowCardList(flowCardNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetFlowCardListBean>() {
                    @Override
                    public void accept(GetFlowCardListBean bean) throws Exception {
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<GetFlowCardListBean.ListBean> list = bean.getList();
                            if (list == null || list.isEmpty()) {
                                ToastUtils.showShort("暂无符合条件流量卡");
                            } else {
                                mView.setFlowCardList(list);
                            }
                        } else {
                            // A failure state shows the server's own description, whereas an error
                            // thrown by the stream shows the generic network-error string.
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        mInstallService = null;
        mView = null;
    }

    private void initService() {
        // The service is fetched once per presenter and reused for every request until `onDestroy`
        // clears it.
        mInstallService = NetWorkApi.getInstallService();
    }
}
