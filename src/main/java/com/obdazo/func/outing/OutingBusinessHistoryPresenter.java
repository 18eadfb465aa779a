/*
 * Loads a user's past outing jobs and hands them to the view, or shows a toast when none come
 * back. Each request reads the search text, job type and user id from the view at call time, runs
 * the call on the io scheduler, delivers on the main thread and passes through the lifecycle
 * transformer taken once in the constructor. getMultiList serves types 2 to 4 by parsing a raw
 * JSON object with Gson into the matching bean, while getInspectionList receives its bean already
 * typed. onDestroy drops the view and service.
 */
package com.obdazo.func.outing;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.outing.InspectionListBean;
import com.obdazo.data.remote.outing.OutingBusinessService;
import com.obdazo.data.remote.outing.PoliceListBean;
import com.obdazo.data.remote.outing.RepairListBean;
import com.obdazo.data.remote.outing.UninstallListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OutingBusinessHistoryPresenter implements OutingBusinessHistoryContract.Presenter {

    private OutingBusinessHistoryContract.View mView;
    private OutingBusinessService mOutingBusinessService;
    /**
     * Taken once from the view, so every request shares the same pause-bound transformer; it stays
     * set after onDestroy.
     */
    private final LifecycleTransformer mLifecycle;

    public OutingBusinessHistoryPresenter(OutingBusinessHistoryContract.View view) {
        mView = view;
        // Registers with the view first, so the view can issue requests as soon as this
        // constructor returns.
        view.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mOutingBusinessService = NetWorkApi.getOutingBusinessService();
    }

    @Override
    public void getMultiList() {
        final String inputContent = mView.getContractName();
        final Integer jobType = mView.getJobType();
        Integer userId = mView.getUserId();

        // Sent with Constants.JOB_HISTORY; the trimmed search text is the filter and may be empty.
        mOutingBusinessService.
                getMultiList(userId, jobType, inputContent, Constants.JOB_HISTORY).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(mLifecycle).
                subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        mView.hideLoadingDialog();
                        String jsonString = jsonObject.toString();

                        Gson gson = new Gson();
                        // Parsed by hand because the response shape depends on jobType: 2, 3 and 4
                        // map to the uninstall, repair and police beans, and any other value, 5
                        // included, is ignored here.
                        switch (jobType) {
                            case 2:
                                UninstallListBean uninstallBean = gson.fromJson(jsonString, UninstallListBean.class);
                                // StringUtils.equals is null-safe, so a missing state counts as a
                                // failure. With state "200" and a non-empty list the rows replace
                                // the view's data; a null or empty list shows the server's desc
                                // and leaves the current rows on screen.
                                if (StringUtils.equals(uninstallBean.getState(), "200")) {
                                    List<UninstallListBean.ListBean> uninstallList = uninstallBean.getList();
                                    if (uninstallList != null && !uninstallList.isEmpty()) {
                                        mView.setData(uninstallList);
                                    } else {
                                        ToastUtils.showShort(uninstallBean.getDesc());
                                    }
                                } else {
                                    // A failed state is toasted only while a search term is
                                    // entered, so a plain load with an empty box fails without a
                                    // message.
                                    if (!inputContent.isEmpty()) {
                                        ToastUtils.showShort(uninstallBean.getDesc());
                                    }
                                }
                                break;
                            case 3:
                                RepairListBean repairListBean = gson.fromJson(jsonString, RepairListBean.class);
                                if (StringUtils.equals(repairListBean.getState(), "200")) {
                                    List<RepairListBean.ListBean> list = repairListBean.getList();
                                    if (list != null && !list.isEmpty()) {
                                        mView.setData(list);
                                    } else {
                                        ToastUtils.showShort(repairListBean.getDesc());
                                    }
                                } else {
                                    if (!inputContent.isEmpty()) {
                                        ToastUtils.showShort(repairListBean.getDesc());
                                    }
                                }
                                break;
                            case 4:
                                PoliceListBean policeListBean = gson.fromJson(jsonString, PoliceListBean.class);
                                if (StringUtils.equals(policeListBean.getState(), "200")) {
                                    List<PoliceListBean.ListBean> list = policeListBean.getList();
                                    if (list != null && !list.isEmpty()) {
                                        mView.setData(list);
                                    } else {
                                        ToastUtils.showShort(policeListBean.getDesc());
                                    }
                                } else {
                                    if (!inputContent.isEmpty()) {
                                        ToastUtils.showShort(policeListBean.getDesc());
                                    }
                                }
                                break;

                            default:
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors and exceptions thrown while parsing in the success
                        // callback both end here, closing the loading dialog before the generic
                        // error toast.
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void getInspectionList() {
        final String inputContent = mView.getContractName();
        final Integer jobType = mView.getJobType();
        Integer userId = mView.getUserId();


        // Same flow as getMultiList, but the service returns InspectionListBean directly and
        // Constants.JOB_INSPECTION_COMPLETE is sent in place of the history flag.
        mOutingBusinessService.
                getInspectionList(userId, jobType, inputContent, Constants.JOB_INSPECTION_COMPLETE).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(mLifecycle).
                subscribe(new Consumer<InspectionListBean>() {
                    @Override
                    public void accept(InspectionListBean inspectionListBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(inspectionListBean.getState(), "200")) {
                            List<InspectionListBean.ListBean> inspectionList = inspectionListBean.getList();
                            if (inspectionList != null && !inspectionList.isEmpty()) {
                                mView.setData(inspectionList);
                            } else {
                                ToastUtils.showShort(inspectionListBean.getDesc());
                            }
                        } else {
                            if (!inputContent.isEmpty()) {
                                ToastUtils.showShort(inspectionListBean.getDesc());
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
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Called from the fragment's onDestroyView; both requests read mView and the service, so
        // neither may be started after this.
        mView = null;
        mOutingBusinessService = null;
    }
}
