/*
 * Loads one video zone record for the detail screen. The constructor wires the presenter into its
 * view, captures the view's lifecycle transformer and gets the data service. getZoneMsg then asks
 * the view for the area id, fetches on an IO thread and delivers on the main thread. A state of
 * "200" passes the zone record to the view. An error hides the loading dialog, shows a network
 * message and logs the throwable.
 */
package com.obdazo.func.data.video;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.data.CustomerDataInquireService;
import com.obdazo.data.remote.data.CustomerVideoAreaDetailBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CustomerVideoAreaDetailPresenter implements CustomerVideoAreaDetailContract.Presenter {
    private CustomerVideoAreaDetailContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private CustomerDataInquireService mService;

    public CustomerVideoAreaDetailPresenter(CustomerVideoAreaDetailContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // The transformer is taken once here, so every request uses the one the view chose; for
        // the detail screen it ends the request at pause.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }


    @Override
    public void getZoneMsg() {
        mView.showLoadingDialog();
        Integer id = mView.getAreaId();
        mService.getVideoAreaDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<CustomerVideoAreaDetailBean>() {
                    @Override
                    public void accept(CustomerVideoAreaDetailBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Any other state only hides the dialog, and the view keeps whatever it
                        // showed before.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            CustomerVideoAreaDetailBean.FqzlspBean fqzl = bean.getFqzlsp();
                            mView.setVideoZoneMsg(fqzl);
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
        // Both fields are null afterwards, so getZoneMsg must not be called again on this
        // instance.
        mService = null;
        mView = null;
    }

    private void initService() {
        mService = NetWorkApi.getCustomerDataInquireService();
    }
}
