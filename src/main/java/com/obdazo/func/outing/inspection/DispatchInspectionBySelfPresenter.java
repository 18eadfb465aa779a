/*
 * Drives the form's three server calls: customer lookup by shop name, lookup by customer number,
 * and submitting the inspection. Each call reads its inputs from the view, shows the loading
 * dialog, runs the request on an I/O thread and handles the reply on the main thread. Each
 * callback hides the dialog before anything else. A reply counts as success only when its state
 * string is "200"; otherwise its desc text is shown, and a thrown error is logged and reported as
 * a network error. The view and service references are held until onDestroy clears them.
 */
package com.obdazo.func.outing.inspection;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.outing.CustomerMsgListBean;
import com.obdazo.data.remote.outing.OutingBusinessService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DispatchInspectionBySelfPresenter implements DispatchInspectionBySelfContract.Presenter {

    private DispatchInspectionBySelfContract.View mView;
    private OutingBusinessService mService;
    /**
     * Captured once in the constructor; composing every request with it ends that request when the
     * fragment reaches its pause event.
     */
    private final LifecycleTransformer mLifecycle;

    /**
     * Registers itself with the view first, so the view can forward clicks as soon as construction
     * ends.
     */
    public DispatchInspectionBySelfPresenter(DispatchInspectionBySelfContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }


    @Override
    public void getCustomerMsgByName() {
        String customerName = mView.getShopName();
        // An empty name does nothing at all: no request is sent and no message is shown.
        if (!StringUtils.isEmpty(customerName)) {
            mView.showLoadingDialog();
            Integer userId = mView.getUserId();
            // Lookup by name passes the name second and null third; the number lookup below calls
            // the same service method the other way round.
            mService.getCustomerListByName(userId, customerName, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mLifecycle)
                    .subscribe(new Consumer<CustomerMsgListBean>() {
                        @Override
                        public void accept(CustomerMsgListBean customerMsgListBean) throws Exception {
                            mView.hideLoadingDialog();
                            if (StringUtils.equals(customerMsgListBean.getState(), "200")) {
                                List<CustomerMsgListBean.ListBean> list = customerMsgListBean.getList();
                                // A null or empty list is reported as no data rather than opening
                                // an empty menu.
                                if (list == null || list.isEmpty()) {
                                    ToastUtils.showShort(R.string.desc_no_data);
                                } else {
                                    mView.setCustomerList(list);
                                }
                            } else {
                                ToastUtils.showShort(customerMsgListBean.getDesc());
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
    }

    @Override
    public void getCustomerMsgByNum() {
        // This holds the text of the customer number field, which is sent as the third argument.
        String customerName = mView.getCustomerNum();
        if (!StringUtils.isEmpty(customerName)) {
            mView.showLoadingDialog();
            Integer userId = mView.getUserId();
            mService.getCustomerListByName(userId, null, customerName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mLifecycle)
                    .subscribe(new Consumer<CustomerMsgListBean>() {
                        @Override
                        public void accept(CustomerMsgListBean customerMsgListBean) throws Exception {
                            mView.hideLoadingDialog();
                            if (StringUtils.equals(customerMsgListBean.getState(), "200")) {
                                List<CustomerMsgListBean.ListBean> list = customerMsgListBean.getList();
                                if (list == null || list.isEmpty()) {
                                    ToastUtils.showShort(R.string.desc_no_data);
                                } else {
                                    mView.setCustomerList(list);
                                }
                            } else {
                                ToastUtils.showShort(customerMsgListBean.getDesc());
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
    }

    @Override
    public void inspectionBySelf() {
        // customerId is set only by picking a lookup result, while shopName is whatever the field
        // holds now, so editing the name after picking still submits the picked id.
        Integer customerId = mView.getCustomerId();
        String shopName = mView.getShopName();
        String inspectionContent = mView.getInspectionContent();
        Integer userId = mView.getUserId();

        // Checks run in order: a missing pick or an empty shop name blocks first, then empty
        // inspection content; the request is sent only when both pass.
        if (customerId == null || StringUtils.isEmpty(shopName)) {
            ToastUtils.showShort("请先获取信息");
        } else if (StringUtils.isEmpty(inspectionContent)) {
            ToastUtils.showShort("巡检内容必填");
        } else {
            mView.showLoadingDialog();
            mService.dispatchInspectionBySelf(userId, customerId, shopName, inspectionContent)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mLifecycle)
                    .subscribe(new Consumer<UsualBean>() {
                        @Override
                        public void accept(UsualBean usual) throws Exception {
                            mView.hideLoadingDialog();
                            // On success the view leaves the screen; on a non-200 state the form
                            // stays so the user can retry.
                            if (StringUtils.equals(usual.getState(), "200")) {
                                mView.dispatchSuccess();
                            } else {
                                ToastUtils.showShort(usual.getDesc());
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
    }


    @Override
    public void onStart() {

    }

    /**
     * Called from the fragment's onDestroyView, which comes after its pause event, the point where
     * the lifecycle transformer ends pending requests.
     */
    @Override
    public void onDestroy() {
        mService = null;
        mView = null;
    }

    /**
     * Fetches the outing business service from NetWorkApi; called once from the constructor.
     */
    private void initService() {
        mService = NetWorkApi.getOutingBusinessService();
    }

}
