/*
 * Presenter for the screen that edits an existing installation order, linking the view to the
 * install web service and to a bundled province/area JSON asset. On start it parses the area asset
 * on an io thread and hands the list to the view. getOrderDetail fetches the order whose id the
 * view supplies and fills the install, service and reject-reason sections. saveOrderDetail reads
 * every form field back from the view, builds a nested request body and submits it. Both requests
 * show a loading dialog and hide it on success or error, and all streams pass through the view's
 * fragment lifecycle transformer; onDestroy nulls the view and service, so no method should run
 * after it.
 */
package com.obdazo.func.install.edler.presenter;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.install.AllAreaBean;
import com.obdazo.data.remote.install.InstallHistoricalOrderDetailBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.data.remote.install.PostInstallDetailMsgBean;
import com.obdazo.func.install.edler.contract.ElderInstallApplicationEditContract;
import com.obdazo.utils.GetJsonDataUtil;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 老业务安装申请编辑类
 */

public class ElderInstallApplicationEditPresenter implements ElderInstallApplicationEditContract.Presenter {

    private ElderInstallApplicationEditContract.View mView;
    /**
     * Taken once from the view in the constructor and composed into every stream, so subscriptions
     * end with the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;
    private Context mContext;
    private InstallService mInstallService;

    public ElderInstallApplicationEditPresenter(Context context, ElderInstallApplicationEditContract.View view) {
        this.mContext = context;
        this.mView = view;

        // The presenter registers itself before asking for the lifecycle, so the view must already
        // be able to return its fragment lifecycle while this constructor runs.
        mView.setPresenter(this);
        mLifecycle = this.mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getAllArea() {
        // The list is emitted once from the subscribe callback, and because observeOn also uses
        // Schedulers.io(), setAreaList is called on an io thread rather than the main thread.
        Observable.create(new ObservableOnSubscribe<ArrayList<AllAreaBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<AllAreaBean>> e) throws Exception {
                String fileName = "app_province.json";
                String result = new GetJsonDataUtil().getJson(mContext, fileName);
                // parseData swallows parse errors, so a malformed asset reaches the view as a
                // short or empty list instead of reaching the error consumer.
                ArrayList<AllAreaBean> allAreaBeans = parseData(result);//用Gson 转成实体
                e.onNext(allAreaBeans);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(mLifecycle)
                .subscribe(new Consumer<ArrayList<AllAreaBean>>() {
                    @Override
                    public void accept(ArrayList<AllAreaBean> allAreaBeans) throws Exception {
                        mView.setAreaList(allAreaBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                    }
                });
    }

    @Override
    public void getOrderDetail() {
        mView.showLoadingDialog();
        int orderId = mView.getOrderId();
        mInstallService.getHistoricalOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<InstallHistoricalOrderDetailBean>() {
                    @Override
                    public void accept(InstallHistoricalOrderDetailBean installHistoricalOrderDetailBean) throws Exception {
                        mView.hideLoadingDialog();
                        // The state is compared as the string "200"; any other value only shows
                        // the server's desc text and leaves the form unfilled.
                        if (StringUtils.equals(installHistoricalOrderDetailBean.getState(), "200")) {
                            InstallHistoricalOrderDetailBean.InstallBean install = installHistoricalOrderDetailBean.getInstall();
                            InstallHistoricalOrderDetailBean.FwxxBean fwxx = installHistoricalOrderDetailBean.getFwxx();
                            List<InstallHistoricalOrderDetailBean.FlowBean> flow = installHistoricalOrderDetailBean.getFlow();
                            // Only the first flow entry's note is used as the reject reason; a
                            // null or empty flow list, or a blank note, leaves the reject reason
                            // untouched.
                            if (flow != null && !flow.isEmpty()) {
                                String note = flow.get(0).getNote();
                                if (!StringUtils.isEmpty(note)) {
                                    mView.setRejectReason(note);
                                }
                            }
                            mView.setInstallMsg(install);
                            mView.setServiceMsg(fwxx);
                        } else {
                            ToastUtils.showShort(installHistoricalOrderDetailBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        // The error path is for transport or parse failures, so the user sees a
                        // generic network message while the throwable is only logged.
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void saveOrderDetail() {
        mView.showLoadingDialog();

        // Each form value maps to an abbreviated request field; province and city codes are turned
        // into strings (code 11 becomes "11"), while county receives the area name rather than a
        // code.
        PostInstallDetailMsgBean.InstallBean installBean = new PostInstallDetailMsgBean.InstallBean();
        installBean.setAzlx(mView.getInstallType());
        installBean.setYhbh(mView.getUserAccount());
        installBean.setHtmc(mView.getContractName());
        installBean.setYhmc(mView.getShopName());
        installBean.setProvince(String.valueOf(mView.getProvinceCode()));
        installBean.setCity(String.valueOf(mView.getCityCode()));
        installBean.setCounty(mView.getAreaName());
        installBean.setYhdz(mView.getShopAddress());
        installBean.setFzr(mView.getCustomerName());
        installBean.setFzrdh(mView.getCustomerPhone());
        installBean.setYwydh(mView.getSalesManPhone());
        installBean.setYwbm(mView.getBussinessUnit());
        installBean.setFwlx(mView.getServiceType());
        installBean.setAzbz(mView.getInstallRemark());
        installBean.setSfcb(mView.getExcessState());
        installBean.setBgfzr(mView.getChangeCustomer());
        installBean.setBgfzrdh(mView.getChangePhone());
        installBean.setBgdz(mView.getChangeAddress());
        installBean.setBgsbmx(mView.getChangeDeviceDetail());
        PostInstallDetailMsgBean.FwxxBean fwxxBean = new PostInstallDetailMsgBean.FwxxBean();
        fwxxBean.setSbmx(mView.getDeviceDetail());
        fwxxBean.setSbsx(mView.getIsOwn());
        PostInstallDetailMsgBean postInstallDetailMsgBean = new PostInstallDetailMsgBean();
        // The order id and user id go at the top level, with the install and service sections
        // nested beneath them.
        postInstallDetailMsgBean.setId(mView.getOrderId());
        postInstallDetailMsgBean.setUid(mView.getUserId());
        postInstallDetailMsgBean.setInstall(installBean);
        postInstallDetailMsgBean.setFwxx(fwxxBean);
        mInstallService.editOrderMsg(postInstallDetailMsgBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        // editSuccess fires only on state "200", but the server's desc is toasted
                        // in both the success and failure cases.
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            mView.editSuccess();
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
    public void onStart() {
        // Starting only loads the area list; the order itself is fetched only when the view calls
        // getOrderDetail.
        getAllArea();
    }

    @Override
    public void onDestroy() {
        // After this, any pending callback or later call that touches mView or mInstallService
        // would hit null.
        mView = null;
        mInstallService = null;
    }

    /**
     * Builds a JSONArray from the text, then re-serialises each element and parses it with Gson
     * into an AllAreaBean. Any exception stops the loop and returns what was parsed so far: if the
     * third element is not an object, optJSONObject yields null, toString throws, and the list
     * holds only the first two entries.
     */
    public ArrayList<AllAreaBean> parseData(String result) {//Gson 解析
        ArrayList<AllAreaBean> detail = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                AllAreaBean entity = gson.fromJson(array.optJSONObject(i).toString(), AllAreaBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void initService() {
        mInstallService = NetWorkApi.getInstallService();
    }
}
