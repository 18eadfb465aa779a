/*
 * Drives the police-order screen: each request method reads its parameters from the
 * PoliceContract.View, calls OutingBusinessService on the io scheduler and handles the reply on
 * the main thread. A reply whose state equals "200" triggers the matching success callback on the
 * view; other replies mostly show the server's desc as a toast. Every request is composed with the
 * lifecycle transformer the view supplies, so the view's lifecycle can end the stream. The
 * constructor registers with the view and takes that transformer before fetching the services, and
 * onDestroy drops the view and services, after which no request method may be called.
 */
package com.obdazo.func.outing.police;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.main.MainService;
import com.obdazo.data.remote.main.NotReceivedMsgBean;
import com.obdazo.data.remote.outing.GetTeammatesBean;
import com.obdazo.data.remote.outing.OutingBusinessService;
import com.obdazo.data.remote.outing.PoliceDetailBean;
import com.obdazo.data.remote.outing.ReceiveOrderBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PolicePresenter implements PoliceContract.Presenter {

    private OutingBusinessService mOutingBusinessService;
    private MainService mMainService;
    private PoliceContract.View mView;
    /**
     * One transformer instance is reused for every request; compose applies it separately to each
     * stream, so sharing it is fine.
     */
    private final LifecycleTransformer mLifecycle;

    /**
     * Order matters: setPresenter registers this presenter before getFragmentLifecycle is read,
     * and the final field mLifecycle must be assigned here; view must not be null.
     */
    public PolicePresenter(PoliceContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mOutingBusinessService = NetWorkApi.getOutingBusinessService();
        mMainService = NetWorkApi.getMainService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getPoliceDetail() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer orderType = mView.getOrderType();
        Integer orderId = mView.getOrderId();
        // This endpoint returns a raw JsonObject rather than a typed bean, so the reply is parsed
        // by hand in the consumer below.
        mOutingBusinessService.getPoliceOrInspectionDetail(userId, orderType, orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) throws Exception {
                        mView.hideLoadingDialog();
                        String s = object.toString();
                        // The JsonObject is turned back into text and parsed with a fresh Gson
                        // onto PoliceDetailBean; this runs on the main thread because of the
                        // earlier observeOn.
                        PoliceDetailBean policeDetailBean = new Gson().fromJson(s, PoliceDetailBean.class);
                        if (StringUtils.equals(policeDetailBean.getState(), "200")) {
                            mView.getSuccess(policeDetailBean);
                        } else {
                            ToastUtils.showShort(policeDetailBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parse failures close the dialog, log the throwable and show a
                        // generic message; the error is not passed on.
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);

                    }
                });
    }

    @Override
    public void receiveOrder() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer orderType = mView.getOrderType();
        Integer orderId = mView.getOrderId();
        String userName = mView.getUserName();
        // Both observables are built up front, but the unread-message one is only subscribed
        // inside flatMap, after a receive reply has arrived.
        Observable<ReceiveOrderBean> receiveOrderBeanObservable = mOutingBusinessService.receiveOrder(userId, orderType, orderId, userName);
        Observable<NotReceivedMsgBean> receivedMsgBeanObservable = mMainService.getNotReceivedMsg(String.valueOf(userId));

        receiveOrderBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .doOnNext(new Consumer<ReceiveOrderBean>() {
                    @Override
                    public void accept(ReceiveOrderBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            mView.receiveSuccess();
                        } else {
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<ReceiveOrderBean, ObservableSource<NotReceivedMsgBean>>() {
                    @Override
                    public ObservableSource<NotReceivedMsgBean> apply(ReceiveOrderBean receiveOrderBean) throws Exception {
                        return receivedMsgBeanObservable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NotReceivedMsgBean>() {
                    @Override
                    public void accept(NotReceivedMsgBean bean) throws Exception {
                        LogUtils.e(bean.getStr());
                    }
                }, new Consumer<Throwable>() {
                    // This one error consumer covers failures of both requests, so a failed
                    // unread-message fetch can show the network-error toast even after the receive
                    // already succeeded.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The unread-message request outlives the view, which may be gone by now.
                        if (mView != null) {
                            mView.hideLoadingDialog();
                        }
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
        // The four text values come straight from the view's inputs and are sent as they are, with
        // no checks here for empty strings.
        String siteJudgement = mView.getSiteJudgement();
        String mistakeReason = mView.getMistakeReason();
        String dealContent = mView.getDealContent();
        String siteDesc = mView.getSiteDesc();
        mOutingBusinessService.commitPolice(userId, orderId, siteJudgement, mistakeReason, dealContent, siteDesc).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            mView.commitSuccess();
                        }
                        // Unlike the other handlers, desc is shown on success as well, right after
                        // commitSuccess for a "200" state.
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
        // Only the department id is sent; the teammates returned are meant for the transfer
        // choice.
        Integer deptId = mView.getDeptId();
        mOutingBusinessService.getTeammates(deptId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetTeammatesBean>() {
                    @Override
                    public void accept(GetTeammatesBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<GetTeammatesBean.ListBean> list = bean.getList();
                            // A null or empty list is skipped without a message, so the view keeps
                            // whatever teammates it had before.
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
    public void uploadTraceRecord(final Integer operType) {
        Integer userId = mView.getUserId();
        Integer orderId = mView.getOrderId();
        mOutingBusinessService.uploadTraceMsg(userId, orderId, String.valueOf(operType)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            mView.uploadRouteSuccess();
                        } else {
                            ToastUtils.showShort(usualBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                    }
                });
    }

    @Override
    public void transferOrder(String transferTo, Integer useId) {
        mView.showLoadingDialog();
        Integer operUserId = mView.getUserId();
        Integer orderId = mView.getOrderId();
        Integer orderType = mView.getOrderType();
        mOutingBusinessService.transferOrder(operUserId, orderId, orderType, transferTo, useId).subscribeOn(Schedulers.io())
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

    @Override
    public void onDestroy() {
        // Clearing the view releases the fragment; the request methods call mView directly, so
        // none may run after this, and callbacks still in flight rely on the lifecycle transformer
        // having ended their streams.
        mView = null;
        mOutingBusinessService = null;
        mMainService = null;
    }
}
