/*
 * Loads the video zone list for one customer and hands it to the list screen. The constructor
 * registers the presenter with the view, stores the view's lifecycle transformer and gets the data
 * service, so getVideoZoneList can run right after construction. Each call shows the loading
 * dialog, fetches by customer id on an IO thread and handles the reply on the main thread. The
 * dialog is hidden on both the success path and the error path.
 */
package com.obdazo.func.data.video;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.data.CustomerDataInquireService;
import com.obdazo.data.remote.data.CustomerVideoAreaListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CustomerVideoAreaPresenter implements CustomerVideoAreaContract.Presenter {

    private CustomerVideoAreaContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private CustomerDataInquireService mService;

    public CustomerVideoAreaPresenter(CustomerVideoAreaContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getVideoZoneList() {
        mView.showLoadingDialog();
        Integer id = mView.getCustomerId();
        mService.getVideoAreaList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<CustomerVideoAreaListBean>() {
                    @Override
                    public void accept(CustomerVideoAreaListBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only the state "200" counts as success; the comparison is on strings.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<CustomerVideoAreaListBean.ListBean> list = bean.getList();
                            // Only a non-empty list is passed on. For example, a "200" reply with
                            // an empty or null list leaves the adapter as it was, while one with
                            // three entries shows three rows.
                            if (list != null && !list.isEmpty()) {
                                mView.setData(list);
                            }
                        } else {
                            // Any state other than "200" shows the reply's desc text as a short
                            // toast, so a state of "500" shows its desc.
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures of the request land here instead of in the success consumer;
                        // the user sees a generic network message and the cause goes to the log.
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
        // Both fields are null afterwards, so getVideoZoneList must not be called again on this
        // instance.
        mService = null;
        mView = null;
    }

    private void initService() {
        mService = NetWorkApi.getCustomerDataInquireService();
    }
}
