/*
 * Loads the detail record of one alarm zone for the detail fragment. The constructor registers
 * with the view and takes the view's lifecycle transformer and the network service. getZoneMsg
 * fetches on an io thread, delivers on the main thread and passes the zone record to the view only
 * when the response state is "200". onDestroy drops both references.
 */
package com.obdazo.func.data.alarm;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.data.CustomerAlarmAreaDetailBean;
import com.obdazo.data.remote.data.CustomerDataInquireService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CustomerAlarmAreaDetailPresenter implements
        CustomerAlarmAreaDetailContract.Presenter {

    private CustomerDataInquireService mService;

    private CustomerAlarmAreaDetailContract.View mView;

    /**
     * Taken once at construction; every request composed with it is disposed when the view's
     * chosen lifecycle event fires.
     */
    private final LifecycleTransformer mLifecycle;

    public CustomerAlarmAreaDetailPresenter(CustomerAlarmAreaDetailContract.View
                                                    view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getZoneMsg() {
        mView.showLoadingDialog();
        Integer areaId = mView.getAreaId();

        mService.getAlarmAreaDetail(areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<CustomerAlarmAreaDetailBean>() {
                    @Override
                    public void accept(CustomerAlarmAreaDetailBean bean) throws
                            Exception {
                        mView.hideLoadingDialog();
                        // Any other state only hides the dialog: the rows keep their values and no
                        // message is shown.
                        if (StringUtils.equals(bean.getState(),
                                "200")) {
                            CustomerAlarmAreaDetailBean.FqzlBean fqzl = bean
                                    .getFqzl();
                            mView.setAlarmZoneMsg(fqzl);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        // All failures, network or parsing, show the same generic message; the
                        // details go only to the log.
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
        // The detail fragment calls this from onDestroyView.
        mService = null;
        mView = null;
    }

    private void initService() {
        mService = NetWorkApi.getCustomerDataInquireService();
    }
}
