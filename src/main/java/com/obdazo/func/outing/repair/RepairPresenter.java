/*
 * Each of the five requests reads its inputs from the view when it is called, shows the loading
 * dialog, and hides it in both the success and the error callback. On a state other than 200,
 * detail, receive and transfer show the server's desc. Commit shows desc on every response, and
 * getTeammates forwards the list only when it is non-empty. Network or parse errors are logged and
 * shown as the shared network error string.
 */
package com.obdazo.func.outing.repair;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.outing.GetTeammatesBean;
import com.obdazo.data.remote.outing.OutingBusinessService;
import com.obdazo.data.remote.outing.ReceiveOrderBean;
import com.obdazo.data.remote.outing.RepairDetailBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads, receives, commits and transfers a repair order for the view. Every request runs on the
 * io scheduler, delivers on the main thread and is bound to the fragment lifecycle through
 * mLifecycle.
 */
public class RepairPresenter implements RepairContract.Presenter {

    /**
     * Set to null by onDestroy; every request and every callback dereferences it.
     */
    private RepairContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private OutingBusinessService mOutingBusinessService;

    /**
     * The view gets its presenter back inside this constructor, so creating the presenter is all a
     * view needs to do to wire it up.
     */
    public RepairPresenter(RepairContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getRepairDetail() {
        // Shown before the inputs are read and hidden first in either callback, so the dialog
        // closes on every outcome the stream delivers.
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer orderId = mView.getOrderId();
        // On success the view receives the whole bean.
        mOutingBusinessService.getRepairDetail(userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<RepairDetailBean>() {
                    @Override
                    public void accept(RepairDetailBean repairDetailBean) throws Exception {
                        mView.hideLoadingDialog();
                        // StringUtils.equals treats a null state as unequal to 200, so a response
                        // without a state takes the toast branch.
                        if (StringUtils.equals(repairDetailBean.getState(), "200")) {
                            mView.getSuccess(repairDetailBean);
                        } else {
                            ToastUtils.showShort(repairDetailBean.getDesc());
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

    /**
     * Receiving also sends the view's user name along with the ids and order type.
     */
    @Override
    public void receiveOrder() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer orderType = mView.getOrderType();
        Integer orderId = mView.getOrderId();
        String userName = mView.getUserName();
        mOutingBusinessService.receiveOrder(userId, orderType, orderId, userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ReceiveOrderBean>() {
                    @Override
                    public void accept(ReceiveOrderBean receiveOrderBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(receiveOrderBean.getState(), "200")) {
                            // Only success is reported to the view; a failure changes nothing
                            // beyond the hidden dialog and the toast.
                            mView.receiveSuccess();
                        } else {
                            ToastUtils.showShort(receiveOrderBean.getDesc());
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
        Integer userId = mView.getUserId();
        Integer orderId = mView.getOrderId();
        // The four text values are passed exactly as the view returns them; nothing here checks
        // for empty strings.
        String errorReason = mView.getErrorReason();
        String solveMethod = mView.getSolveMethod();
        String dealSituation = mView.getDealSituation();
        String repairType = mView.getRepairType();
        mOutingBusinessService.commitRepair(userId, orderId, errorReason, solveMethod, dealSituation, repairType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        // desc is toasted whether or not the state is 200, so a successful commit
                        // triggers commitSuccess and also shows the server's message.
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            mView.commitSuccess();
                        }
                        ToastUtils.showShort(usualBean.getDesc());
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
    public void getTeammates() {
        mView.showLoadingDialog();
        Integer deptId = mView.getDeptId();
        // deptId is the only input read from the view.
        mOutingBusinessService.getTeammates(deptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetTeammatesBean>() {
                    @Override
                    public void accept(GetTeammatesBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<GetTeammatesBean.ListBean> list = bean.getList();
                            // A 200 response with a null or empty list calls nothing further, so
                            // the view keeps whatever teammates it had and no message appears.
                            if (list != null && !list.isEmpty()) {
                                mView.setTeammates(list);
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
    public void transferOrder(String transferTo, Integer userId) {
        mView.showLoadingDialog();
        Integer operUserId = mView.getUserId();
        Integer orderId = mView.getOrderId();
        Integer orderType = mView.getOrderType();
        mOutingBusinessService.transferOrder(operUserId, orderId, orderType, transferTo, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            mView.transferSuccess();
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

    /**
     * Empty; no request is made from here.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // No request method may be called after this, since each starts by dereferencing mView.
        mOutingBusinessService = null;
        mView = null;
    }

    private void initService() {
        // Called once, from the constructor; onDestroy clears the result.
        mOutingBusinessService = NetWorkApi.getOutingBusinessService();
    }
}
