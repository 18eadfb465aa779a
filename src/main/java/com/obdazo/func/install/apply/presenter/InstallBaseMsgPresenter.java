/*
 * Drives the base-information form of an install application. onStart loads the province, city and
 * area tree from the bundled app_province.json asset, and restores a saved draft from the
 * SharedPreferences file "msgTemp". The presenter can also look up an existing customer by account
 * and submit either a new order (type 1) or a change to an existing one (type 2). Each submission
 * stores the form as JSON under "baseMsg". On state "200" it also stores the returned id under
 * "orderId", which setSaveButtonState later reads to decide whether the save button appears.
 */
package com.obdazo.func.install.apply.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.obdazo.R;
import com.obdazo.data.local.BaseMsgTempBean;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.install.AllAreaBean;
import com.obdazo.data.remote.install.ElderInstallMsgBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.data.remote.install.PostInstallBaseMsgBean;
import com.obdazo.func.install.apply.contract.InstallBaseMsgContract;
import com.obdazo.utils.GetJsonDataUtil;
import com.obdazo.utils.MLogUtils;
import com.obdazo.utils.MTextUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class InstallBaseMsgPresenter implements InstallBaseMsgContract.Presenter {

    private Context mContext;
    private InstallBaseMsgContract.View mView;
    private final LifecycleTransformer mLifecycle;
    /**
     * SharedPreferences wrapper for the "msgTemp" file. It holds the JSON draft under "baseMsg"
     * and the last created order id under "orderId".
     */
    private final SPUtils mInstance;

    private InstallService mInstallService;

    public InstallBaseMsgPresenter(Context context, InstallBaseMsgContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
        mLifecycle = this.mView.getFragmentLifecycle();

        mInstance = SPUtils.getInstance("msgTemp");
        initService();
    }

    @Override
    public void onStart() {
        // Every start reloads the area list and reapplies the stored draft.
        getAllArea();
    }

    @Override
    public void onDestroy() {
        mView = null;
        mInstallService = null;
    }

    @SuppressLint("CheckResult")
    @Override
    public void getAllArea() {
        // Reads and parses the asset on an IO thread, because the file is read from disk and
        // parsed in full on each call.
        Observable.create(new ObservableOnSubscribe<ArrayList<AllAreaBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<AllAreaBean>> emitter) throws Exception {
                GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
                String data = getJsonDataUtil.getJson(mContext, "app_province.json");

                emitter.onNext(parseData(data));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .doOnNext(new Consumer<ArrayList<AllAreaBean>>() {
                    @Override
                    public void accept(ArrayList<AllAreaBean> allAreaBeans) throws Exception {
                        // Runs on the main thread in doOnNext, so the draft is pushed to the view
                        // before setAreaList receives the same list. When Gson yields null because
                        // there is no usable draft, the view keeps its defaults.
                        String baseMsg = mInstance.getString("baseMsg");
                        BaseMsgTempBean baseMsgTempBean = new Gson().fromJson(baseMsg, BaseMsgTempBean.class);

                        if (baseMsgTempBean != null) {
                            mView.setTempValue(baseMsgTempBean);
                        }
                    }
                })
                .subscribe(new Consumer<ArrayList<AllAreaBean>>() {
                    @Override
                    public void accept(ArrayList<AllAreaBean> allAreaBeans) throws Exception {
                        mView.setAreaList(allAreaBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Asset or parse errors are only logged; the view gets no area list and no
                        // message.
                        MLogUtils.logInfo(mContext, "" + throwable);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setSaveButtonState() {

        // No schedulers are applied, so this runs synchronously on the calling thread. A missing
        // "orderId" reads as 0, so the save button is shown only until a submission has stored a
        // real order id. Any non-zero id leaves the button as it is.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(mInstance.getInt("orderId", 0));
            }
        }).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (integer == 0) {
                    mView.showSaveButton();
                }
            }
        });

    }

    @SuppressLint("CheckResult")
    @Override
    public void getOldOrderDetailMsg() {
        String userAccount = mView.getUserAccount();
        // An empty account is rejected with a prompt and no request is made.
        if (!StringUtils.isEmpty(userAccount)) {
            mView.showLoadingDialog();
            mInstallService.getElderOrderMsg(userAccount)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mLifecycle)
                    .subscribe(new Consumer<ElderInstallMsgBean>() {
                        @Override
                        public void accept(ElderInstallMsgBean bean) throws Exception {
                            mView.hideLoadingDialog();
                            if (StringUtils.equals(bean.getState(), "200")) {
                                // On success the view receives the customer record to prefill the
                                // form. Other states only show the server description.
                                mView.setElderOrderDetail(bean.getCustomer());
                            } else {
                                ToastUtils.showShort(bean.getDesc());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.hideLoadingDialog();
                            MLogUtils.logInfo(mContext, "" + throwable);
                            ToastUtils.showShort(R.string.desc_network_error);
                        }
                    });
        } else {
            ToastUtils.showShort(R.string.desc_input_customer_account);
        }

    }

    @SuppressLint("CheckResult")
    @Override
    public void setNewOrderBaseMsg() {
        // The loading dialog is shown before validation, so the failing branch below must hide it
        // again.
        mView.showLoadingDialog();
        final String installType = mView.getInstallType();
        final String contractName = mView.getContractName();
        final String shopName = mView.getShopName();
        final int provinceCode = mView.getProvinceCode();
        final int cityCode = mView.getCityCode();
        final String areaName = mView.getAreaName();
        final String shopAddress = mView.getShopAddress();
        final String customerName = mView.getCustomerName();
        final String customerPhone = mView.getCustomerPhone();
        final String salesManId = mView.getSalesManId();
        final String salesManPhone = mView.getSalesManPhone();
        final String bussinessUnit = mView.getBussinessUnit();
        final String serviceType = mView.getServiceType();
        final String installRemark = mView.getInstallRemark();
        final String excessState = mView.getExcessState();
        final int isCommitAgain = mView.getIsCommitAgain();

        // New orders require eleven fields, including service type and remark. The contract name
        // and area name are not checked and may be sent empty or null.
        if (!StringUtils.isEmpty(installType) && !StringUtils.isEmpty(shopName) && !StringUtils.isEmpty(shopAddress) &&
                !StringUtils.isEmpty(customerName) && !StringUtils.isEmpty(customerPhone) && !StringUtils.isEmpty(salesManId) &&
                !StringUtils.isEmpty(salesManPhone) && !StringUtils.isEmpty(bussinessUnit) &&
                !StringUtils.isEmpty(excessState) && !StringUtils.isEmpty(installRemark) && !StringUtils.isEmpty(serviceType)) {

            // Keys are the server's field names. The province and city codes are sent as strings,
            // so a city code of 12 becomes "12".
            Map<String, Object> postData = new HashMap<>();
            postData.put("azlx", installType);
            postData.put("htmc", contractName);
            postData.put("yhmc", shopName);
            postData.put("province", String.valueOf(provinceCode));
            postData.put("city", String.valueOf(cityCode));
            postData.put("county", MTextUtils.getUsefulStr(areaName));
            postData.put("yhdz", shopAddress);
            postData.put("fzr", customerName);
            postData.put("fzrdh", customerPhone);
            postData.put("ywy", salesManId);
            postData.put("ywydh", salesManPhone);
            postData.put("ywbm", bussinessUnit);
            postData.put("fwlx", serviceType);
            postData.put("azbz", installRemark);
            // Sends 1 only when the excess state text equals the localized "yes" string, and 0 for
            // any other text.
            postData.put("sfcb", StringUtils.equals(excessState, mContext.getString(R.string.desc_yes)) ? 1 : 0);
            // Type 1 marks a new order. cxtj carries the view's resubmission flag unchanged.
            postData.put("type", 1);
            postData.put("cxtj", isCommitAgain);

            mInstallService.setNewOrderBaseMsg(postData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .compose(mLifecycle)
                    .doOnNext(new Consumer<PostInstallBaseMsgBean>() {
                        @Override
                        public void accept(PostInstallBaseMsgBean bean) throws Exception {
                            BaseMsgTempBean baseMsgTempBean = new BaseMsgTempBean(installType,"", contractName, shopName, provinceCode,
                                    cityCode, MTextUtils.getUsefulStr(areaName), shopAddress, customerName, customerPhone, salesManId,
                                    salesManPhone, bussinessUnit, serviceType, installRemark, excessState);
                            baseMsgTempBean.setIsCommitAgain(isCommitAgain);
                            String json = new Gson().toJson(baseMsgTempBean);
                            mInstance.put("baseMsg", json);

                            // The order id is persisted only on success. From then on
                            // setSaveButtonState stops showing the save button.
                            if (StringUtils.equals(bean.getState(), "200")) {
                                int orderId = bean.getId();
                                mInstance.put("orderId", orderId);
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<PostInstallBaseMsgBean>() {
                        @Override
                        public void accept(PostInstallBaseMsgBean bean) throws Exception {
                            mView.hideLoadingDialog();
                            if (StringUtils.equals(bean.getState(), "200")) {
                                int orderId = bean.getId();
                                // The view learns the new id only on success, but the server's
                                // description is shown in both cases.
                                mView.setNewOrderId(orderId);
                            }

                            ToastUtils.showShort(bean.getDesc());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.hideLoadingDialog();
                            MLogUtils.logInfo(mContext, "" + throwable);
                            ToastUtils.showShort(R.string.desc_network_error);
                        }
                    });

        } else {
            mView.hideLoadingDialog();
            ToastUtils.showShort(R.string.desc_must_input);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setOldOrderBaseMsg() {
        // Same flow as setNewOrderBaseMsg, but for a change to an existing customer's order.
        mView.showLoadingDialog();
        final String installType = mView.getInstallType();
        final String userAccount = mView.getUserAccount();
        final String contractName = mView.getContractName();
        final String shopName = mView.getShopName();
        final int provinceCode = mView.getProvinceCode();
        final int cityCode = mView.getCityCode();
        final String areaName = mView.getAreaName();
        final String shopAddress = mView.getShopAddress();
        final String customerName = mView.getCustomerName();
        final String customerPhone = mView.getCustomerPhone();
        final String salesManId = mView.getSalesManId();
        final String salesManPhone = mView.getSalesManPhone();
        final String bussinessUnit = mView.getBussinessUnit();
        final String serviceType = mView.getServiceType();
        final String installRemark = mView.getInstallRemark();
        final String excessState = mView.getExcessState();
        final String changeCustomer = mView.getChangeCustomer();
        final String changePhone = mView.getChangePhone();
        final String changeAddress = mView.getChangeAddress();
        final String changeDeviceDetail = mView.getChangeDeviceDetail();

        // Fewer checks than for new orders: service type and remark may be empty here, and none of
        // the change fields are required.
        if (!StringUtils.isEmpty(installType) && !StringUtils.isEmpty(shopName) && !StringUtils.isEmpty(shopAddress) &&
                !StringUtils.isEmpty(customerName) && !StringUtils.isEmpty(customerPhone) && !StringUtils.isEmpty(salesManId) &&
                !StringUtils.isEmpty(salesManPhone) && !StringUtils.isEmpty(bussinessUnit) &&
                !StringUtils.isEmpty(excessState)) {

            Map<String, Object> postData = new HashMap<>();
            postData.put("azlx", installType);
            // Includes the customer account, which new orders do not send.
            postData.put("yhbh", MTextUtils.getUsefulStr(userAccount));
            postData.put("htmc", contractName);
            postData.put("yhmc", shopName);
            postData.put("province", String.valueOf(provinceCode));
            postData.put("city", String.valueOf(cityCode));
            postData.put("county", MTextUtils.getUsefulStr(areaName));
            postData.put("yhdz", shopAddress);
            postData.put("fzr", customerName);
            postData.put("fzrdh", customerPhone);
            postData.put("ywy", salesManId);
            postData.put("ywydh", salesManPhone);
            postData.put("ywbm", bussinessUnit);
            postData.put("fwlx", serviceType);
            postData.put("azbz", installRemark);
            postData.put("sfcb", StringUtils.equals(excessState, mContext.getString(R.string.desc_yes)) ? 1 : 0);
            // Type 2 marks a change request. The four bg* keys carry the changed contact, phone,
            // address and device details.
            postData.put("type", 2);
            postData.put("bgfzr", changeCustomer);
            postData.put("bgfzrdh", changePhone);
            postData.put("bgdz", changeAddress);
            postData.put("bgsbmx", changeDeviceDetail);

            mInstallService.setOldOrderBaseMsg(postData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .compose(mLifecycle)
                    .doOnNext(new Consumer<PostInstallBaseMsgBean>() {
                        @Override
                        public void accept(PostInstallBaseMsgBean bean) throws Exception {
                            // The draft keeps the account and the four change fields but not the
                            // resubmission flag, which this path never reads.
                            BaseMsgTempBean baseMsgTempBean = new BaseMsgTempBean(installType, userAccount, contractName, shopName, provinceCode,
                                    cityCode, MTextUtils.getUsefulStr(areaName), shopAddress, customerName, customerPhone, salesManId,
                                    salesManPhone, bussinessUnit, serviceType, installRemark, excessState);
                            baseMsgTempBean.setChangeCustomer(changeCustomer);
                            baseMsgTempBean.setChangePhone(changePhone);
                            baseMsgTempBean.setChangeAddress(changeAddress);
                            baseMsgTempBean.setChangeDeviceDetail(changeDeviceDetail);
                            String json = new Gson().toJson(baseMsgTempBean);
                            mInstance.put("baseMsg", json);

                            if (StringUtils.equals(bean.getState(), "200")) {
                                int orderId = bean.getId();
                                mInstance.put("orderId", orderId);
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<PostInstallBaseMsgBean>() {
                        @Override
                        public void accept(PostInstallBaseMsgBean bean) throws Exception {
                            mView.hideLoadingDialog();
                            if (StringUtils.equals(bean.getState(), "200")) {
                                int orderId = bean.getId();
                                mView.setNewOrderId(orderId);
                            }

                            ToastUtils.showShort(bean.getDesc());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.hideLoadingDialog();
                            MLogUtils.logInfo(mContext, "" + throwable);
                            ToastUtils.showShort(R.string.desc_network_error);
                        }
                    });
        } else {
            mView.hideLoadingDialog();
            ToastUtils.showShort(R.string.desc_must_input);
        }

    }

    /**
     * Turns the asset's JSON array into one AllAreaBean per element by re-serializing each object
     * and parsing it with Gson. Any exception stops the loop and returns the entries parsed so
     * far. That means an empty list if the text is not a JSON array, or a partial list if an
     * element is not an object (optJSONObject returns null, and toString then throws).
     */
    public ArrayList<AllAreaBean> parseData(String result) {//Gson 解析
        ArrayList<AllAreaBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AllAreaBean entity = gson.fromJson(data.optJSONObject(i).toString(), AllAreaBean.class);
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
