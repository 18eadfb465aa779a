/*
 * Presenter behind the install-order edit form. On start it reads a province and area list from
 * the bundled app_province.json on an io thread and hands the parsed list to the view.
 * setDetailMsg reads every form field back from the view, builds an install block and a
 * service-fee block inside one PostInstallDetailMsgBean, and posts it through
 * InstallService.editOrderMsg. Both streams pass through the lifecycle transformer taken from the
 * view at construction, and onDestroy drops the view and service references.
 */
package com.obdazo.func.install.detail.presenter;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.install.AllAreaBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.data.remote.install.PostInstallDetailMsgBean;
import com.obdazo.func.install.detail.contract.InstallDetailMsgEditContract;
import com.obdazo.utils.GetJsonDataUtil;
import com.obdazo.utils.MLogUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InstallDetailMsgEditPresenter implements InstallDetailMsgEditContract.Presenter {

    /**
     * Taken from the view once, in the constructor, and composed into both Rx chains so that each
     * subscription is tied to the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;
    private Context mContext;
    private InstallDetailMsgEditContract.View mView;
    private InstallService mInstallService;

    /**
     * Registers with the view before asking it for its lifecycle transformer, so the view must be
     * able to supply that transformer while the presenter is being built.
     */
    public InstallDetailMsgEditPresenter(Context context, InstallDetailMsgEditContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getAllArea() {

        Observable.create(new ObservableOnSubscribe<ArrayList<AllAreaBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<AllAreaBean>> emitter) throws Exception {
                GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
                String jsonData = getJsonDataUtil.getJson(mContext, "app_province.json");
                ArrayList<AllAreaBean> allAreaBeans = parseData(jsonData);
                emitter.onNext(allAreaBeans);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(mLifecycle)
                .subscribe(new Consumer<ArrayList<AllAreaBean>>() {
                    @Override
                    public void accept(ArrayList<AllAreaBean> areaBeans) throws Exception {
                        mView.setAreaList(areaBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged: the view gets no area list and the user sees
                        // no message.
                        MLogUtils.logInfo(mContext, throwable + "");
                    }
                });
    }

    @Override
    public void setDetailMsg() {
        // Every exit below hides this dialog again, including the early return on a bad number.
        mView.showLoadingDialog();

        PostInstallDetailMsgBean.InstallBean installBean = new PostInstallDetailMsgBean.InstallBean();
        installBean.setAzlx(mView.getInstallType());
        installBean.setYhbh(mView.getUserAccount());
        installBean.setHtmc(mView.getContractName());
        installBean.setYhmc(mView.getShopName());
        // Province and city are sent as codes converted to text, while county carries the area
        // name itself.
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
        // Yes/no answers become 1/0 by comparing with the localized desc_no string. Only an exact
        // match gives 0, so an empty or unexpected answer is sent as 1. The commit-again flag on
        // the next line follows the same rule.
        installBean.setSfcb(!StringUtils.equals(mView.getExcessState(), mContext.getString(R.string.desc_no)) ? 1 : 0);
        installBean.setCxtj(!StringUtils.equals(mView.getCommitAgain(), mContext.getString(R.string.desc_no)) ? 1 : 0);

        PostInstallDetailMsgBean.FwxxBean fwxxBean = new PostInstallDetailMsgBean.FwxxBean();
        fwxxBean.setZje(mView.getTotalAmount());
        // Each fee field is parsed as a number; an empty or non-numeric entry throws
        // NumberFormatException here, before the request is sent, and the save is abandoned
        // with the loading dialog hidden.
        try {
            fwxxBean.setLpe(Double.parseDouble(mView.getClaimAmount()));
            fwxxBean.setBjfwf(Double.parseDouble(mView.getAlarmServiceFee()));
            fwxxBean.setSpfwf(Double.parseDouble(mView.getVideoServiceFee()));
            fwxxBean.setXcf(Double.parseDouble(mView.getLineFee()));
            fwxxBean.setAzf(Double.parseDouble(mView.getInstallFee()));
            fwxxBean.setMdf(Double.parseDouble(mView.getOwnFee()));
            fwxxBean.setQtf(Double.parseDouble(mView.getOtherFee()));
            // The service month must be a whole number: "12" becomes 12, but "12.0" or "12 "
            // throws and cancels the save.
            fwxxBean.setMonth(Integer.parseInt(mView.getServiceMonth()));
        } catch (NumberFormatException e) {
            mView.hideLoadingDialog();
            LogUtils.e(e);
            return;
        }
        fwxxBean.setSbmx(mView.getDeviceDetail());
        // This flag works the other way round: it is 1 only when the answer matches desc_yes
        // exactly, and 0 otherwise, including when the answer is empty.
        fwxxBean.setSbsx(StringUtils.equals(mView.getIsOwn(), mContext.getString(R.string.desc_yes)) ? 1 : 0);

        PostInstallDetailMsgBean postInstallDetailMsgBean = new PostInstallDetailMsgBean();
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
                        // Only a state of "200" counts as success and triggers editSuccess. The
                        // server's desc is shown as a toast either way.
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            mView.editSuccess();
                        }
                        ToastUtils.showShort(usualBean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport and parsing errors all end here with the generic network-error
                        // toast.
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onStart() {
        getAllArea();
    }

    @Override
    public void onDestroy() {
        // After this, getAllArea and setDetailMsg would dereference null fields, so the presenter
        // must not be used once it is destroyed.
        mView = null;
        mInstallService = null;
    }

    /**
     * Converts a JSON array string into AllAreaBean objects, one Gson conversion per element. Any
     * exception stops the loop and is swallowed, leaving the caller with the entries parsed so
     * far, possibly none. Such exceptions include malformed text and a non-object element, where
     * optJSONObject yields null and toString then throws.
     */
    public ArrayList<AllAreaBean> parseData(String result) {//Gson  解析
        ArrayList<AllAreaBean> areaList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                AllAreaBean allAreaBean = gson.fromJson(jsonObject.toString(), AllAreaBean.class);
                areaList.add(allAreaBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return areaList;
    }

    private void initService() {
        mInstallService = NetWorkApi.getInstallService();
    }

}
