/*
 * Loads a user's pending work orders for the list fragment and hands the parsed list back to it.
 * Each load pulls the search text, job type and user id from the view and calls the outing service
 * with the wait-deal status. The request runs on the io scheduler, delivers on the main thread and
 * ends at the view's next PAUSE. Job types 2 to 4 share one endpoint that returns raw JSON, which
 * is then parsed per type; type 5 has its own typed endpoint. Both calls handle the state field,
 * empty lists and errors in the same way.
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

public class OutingBusinessWaitDealPresenter implements OutingBusinessWaitDealContract.Presenter {

    private OutingBusinessWaitDealContract.View mView;
    private OutingBusinessService mOutingBusinessService;
    /**
     * Taken once from the view at construction and reused for every request, so each request ends
     * at the fragment's next PAUSE.
     */
    private final LifecycleTransformer mLifecycle;


    public OutingBusinessWaitDealPresenter(OutingBusinessWaitDealContract.View view) {
        this.mView = view;
        // Registers this presenter with the view before asking for the lifecycle transformer; the
        // fragment depends on this call to set its presenter field.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getMultiList() {
        final String inputContent = mView.getContractName();
        final Integer jobType = mView.getJobType();
        Integer userId = mView.getUserId();

        // The search text is sent as the filter as it stands, so a blank box sends an empty
        // string.
        mOutingBusinessService.getMultiList(userId, jobType, inputContent, Constants.JOB_WAIT_DEAL)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // The loading dialog is hidden on success and on error alike.
                        mView.hideLoadingDialog();
                        // The response is serialised back to a string and parsed with Gson into
                        // the bean for the job type. Only types 2, 3 and 4 are parsed here; for
                        // any other type this only hides the dialog.
                        String json = jsonObject.toString();
                        Gson gson = new Gson();
                        if (jobType == 2) {
                            UninstallListBean uninstallListBean = gson.fromJson(json, UninstallListBean.class);
                            // With state "200", a null or empty list only toasts the server's desc
                            // and leaves the view's earlier rows in place, while a non-empty list
                            // replaces them. Any other state toasts desc only when a search term
                            // is set: with state "500", typing "abc" shows the toast and a blank
                            // box shows nothing.
                            if (StringUtils.equals(uninstallListBean.getState(), "200")) {
                                List<UninstallListBean.ListBean> uninstallList = uninstallListBean.getList();
                                if (uninstallList == null || uninstallList.isEmpty()) {
                                    ToastUtils.showShort(uninstallListBean.getDesc());
                                } else {
                                    mView.setData(uninstallList);
                                }
                            } else {
                                if (!inputContent.isEmpty()) {
                                    ToastUtils.showShort(uninstallListBean.getDesc());
                                }
                            }
                        } else if (jobType == 3) {
                            RepairListBean repairListBean = gson.fromJson(json, RepairListBean.class);
                            if (StringUtils.equals(repairListBean.getState(), "200")) {
                                List<RepairListBean.ListBean> repairList = repairListBean.getList();
                                if (repairList == null || repairList.isEmpty()) {
                                    ToastUtils.showShort(repairListBean.getDesc());
                                } else {
                                    mView.setData(repairList);
                                }
                            } else {
                                if (!inputContent.isEmpty()) {
                                    ToastUtils.showShort(repairListBean.getDesc());
                                }
                            }
                        } else if (jobType == 4) {
                            PoliceListBean policeListBean = gson.fromJson(json, PoliceListBean.class);
                            if (StringUtils.equals(policeListBean.getState(), "200")) {
                                List<PoliceListBean.ListBean> policeList = policeListBean.getList();
                                if (policeList == null || policeList.isEmpty()) {
                                    ToastUtils.showShort(policeListBean.getDesc());
                                } else {
                                    mView.setData(policeList);
                                }
                            } else {
                                if (!inputContent.isEmpty()) {
                                    ToastUtils.showShort(policeListBean.getDesc());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parse failures end here: the dialog is hidden, the error is
                        // logged and a generic network-error toast is shown, while the displayed
                        // list stays as it was.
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
        // Same flow as getMultiList, but the service returns InspectionListBean directly, so there
        // is no Gson step; the fragment routes type 5 here.
        mOutingBusinessService.getInspectionList(userId, jobType, inputContent, Constants.JOB_WAIT_DEAL)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<InspectionListBean>() {
                    @Override
                    public void accept(InspectionListBean inspectionListBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(inspectionListBean.getState(), "200")) {
                            List<InspectionListBean.ListBean> list = inspectionListBean.getList();
                            if (list == null || list.isEmpty()) {
                                ToastUtils.showShort(inspectionListBean.getDesc());
                            } else {
                                mView.setData(list);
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
        // Called from the fragment's onDestroyView to drop the references to the view and the
        // service.
        mView = null;
        mOutingBusinessService = null;
    }

    private void initService() {
        // The service comes from NetWorkApi and is fetched once, at construction.
        mOutingBusinessService = NetWorkApi.getOutingBusinessService();
    }
}
