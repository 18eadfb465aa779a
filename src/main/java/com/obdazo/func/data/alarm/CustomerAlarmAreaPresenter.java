/*
 * Loads the alarm zones of one customer for CustomerAlarmAreaFragment. The customer id comes from
 * the view. The request runs on an io thread, answers on the main thread and is disposed at the
 * view's chosen lifecycle event. A "200" state with a non-empty list goes to setData, and any
 * other state shows the server's description as a toast. A failure shows a generic network message
 * and logs the error.
 */
package com.obdazo.func.data.alarm;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.data.CustomerAlarmAreaListBean;
import com.obdazo.data.remote.data.CustomerDataInquireService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CustomerAlarmAreaPresenter implements CustomerAlarmAreaContract
        .Presenter {

    private CustomerDataInquireService mService;

    private CustomerAlarmAreaContract.View mView;

    private final LifecycleTransformer mLifecycle;

    public CustomerAlarmAreaPresenter(CustomerAlarmAreaContract.View view) {
        mView = view;
        // Registering first means the fragment holds this presenter by the time the constructor
        // finishes.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getAlarmZoneList() {
        mView.showLoadingDialog();
        Integer customerId = mView.getCustomerId();
        mService.getAlarmAreaList(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<CustomerAlarmAreaListBean>() {
                    @Override
                    public void accept(CustomerAlarmAreaListBean bean) throws
                            Exception {
                        // Hidden first, so every outcome of a response closes the dialog,
                        // including the early return below.
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(),
                                "200")) {
                            List<CustomerAlarmAreaListBean.ListBean> list =
                                    bean.getList();
                            // A null or empty list returns without touching the view, so rows
                            // already shown stay in place.
                            if (list == null || list.isEmpty()) return;
                            mView.setData(list);
                        } else {
                            // A state other than "200" shows the server's desc text as a short
                            // toast.
                            ToastUtils.showShort(bean.getDesc());
                        }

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
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Nulls both references; CustomerAlarmAreaFragment calls this from onDestroyView.
        mService = null;
        mView = null;
    }

    private void initService() {
        mService = NetWorkApi.getCustomerDataInquireService();
    }
}
