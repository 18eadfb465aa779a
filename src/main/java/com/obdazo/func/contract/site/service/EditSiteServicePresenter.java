/*
 * Loads and saves one site service for the edit form. The constructor registers with the view,
 * takes its lifecycle transformer and obtains the contract service. getFilledServiceMsg fetches
 * the current values and, depending on the unit, parses them into one of two response types before
 * passing them to the matching view setter. commitServiceMsg gathers every edited value from the
 * view's getters into one update request and asks the view to close on success. Both requests run
 * on the IO scheduler, report back on the main thread, show a loading dialog while pending and
 * show a toast on failure.
 */
package com.obdazo.func.contract.site.service;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetTimeServiceMsgBean;
import com.obdazo.data.remote.contract.GetTimesServiceMsgBean;
import com.obdazo.data.remote.contract.PostUpdateSiteServiceMsgBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class EditSiteServicePresenter implements EditSiteServiceContract.Presenter {
    private EditSiteServiceContract.View mView;
    /**
     * Taken once at construction; both requests are composed with it, so they end when the
     * fragment pauses.
     */
    private final LifecycleTransformer mLifecycle;
    private ContractService mService;

    public EditSiteServicePresenter(EditSiteServiceContract.View view) {
        mView = view;
        // Registers with the view first, so the view's presenter is set by the time the
        // constructor returns.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getFilledServiceMsg() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        final Integer serviceId = mView.getServiceId();
        // The unit is captured before the request so the callback parses with the same unit that
        // was sent.
        final String unit = mView.getUnit();
        // Results are delivered on the main thread, which the view calls in the callbacks need.
        mService.getSiteServiceMsg(userId, serviceId, unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        mView.hideLoadingDialog();
                        // The JSON is turned back into text and parsed with Gson into one of two
                        // response types, since their shape depends on the unit.
                        String s = jsonObject.toString();
                        Gson gson = new Gson();
                        if (StringUtils.equals(unit, "次")) {
                            GetTimesServiceMsgBean getTimesServiceMsgBean = gson.fromJson(s, GetTimesServiceMsgBean.class);
                            // Only state "200" counts as success; any other state shows the
                            // server's desc text as a toast.
                            if(StringUtils.equals(getTimesServiceMsgBean.getState(), "200")){
                                mView.setTimesServiceMsg(getTimesServiceMsgBean.getCustomerSingleService());
                            }else {
                                ToastUtils.showShort(getTimesServiceMsgBean.getDesc());
                            }
                        } else {
                            GetTimeServiceMsgBean getTimeServiceMsgBean = gson.fromJson(s, GetTimeServiceMsgBean.class);
                            if(StringUtils.equals(getTimeServiceMsgBean.getState(), "200")){
                                mView.setTimeServiceMsg(getTimeServiceMsgBean.getCustomerService());
                            }else {
                                ToastUtils.showShort(getTimeServiceMsgBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures close the dialog, log the error and show a generic network
                        // message.
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void commitServiceMsg() {
        mView.showLoadingDialog();
        // Each field comes from a view getter, and values never picked arrive as null, for example
        // the status before the open-state menu is used or the opening time while its row shows
        // the no-value text.
        PostUpdateSiteServiceMsgBean postUpdateSiteServiceMsgBean = new PostUpdateSiteServiceMsgBean();
        postUpdateSiteServiceMsgBean.setUserId(mView.getUserId());
        postUpdateSiteServiceMsgBean.setCustomerId(mView.getCustomerId());
        postUpdateSiteServiceMsgBean.setCustomerServiceId(mView.getServiceId());
        postUpdateSiteServiceMsgBean.setOpeningTime(mView.getOpeningTime());
        postUpdateSiteServiceMsgBean.setHistoryPayDeadline(mView.getDeadline());
        postUpdateSiteServiceMsgBean.setStatus(mView.getStatus());
        postUpdateSiteServiceMsgBean.setStartTime(mView.getStartTime());
        postUpdateSiteServiceMsgBean.setEndTime(mView.getEndTime());
        postUpdateSiteServiceMsgBean.setUnit(mView.getUnit());
        postUpdateSiteServiceMsgBean.setPaymentStatus(mView.getPaymentStatus());
        // The full request is logged at error level before sending.
        LogUtils.e(postUpdateSiteServiceMsgBean.toString());
        mService.updateSiteServiceMsg(postUpdateSiteServiceMsgBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            // On success the view pops itself; on other states only the desc toast
                            // appears, since the dialog is already hidden.
                            mView.updateSuccess();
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
        // Drops the view and service; both request methods dereference them, so neither may be
        // called afterwards.
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
