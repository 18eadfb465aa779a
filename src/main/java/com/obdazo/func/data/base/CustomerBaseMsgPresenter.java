/*
 * Loads one customer's base record over the network and hands it to the view. The constructor
 * registers with the view, captures its lifecycle transformer and obtains the service. getBaseMsg
 * shows the loading dialog, fetches on the io scheduler and delivers on the main thread, where the
 * dialog is hidden on every outcome. onDestroy drops both references.
 */
package com.obdazo.func.data.base;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.data.CustomerBaseMsgBean;
import com.obdazo.data.remote.data.CustomerDataInquireService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CustomerBaseMsgPresenter implements CustomerBaseMsgContract.Presenter {

  private CustomerDataInquireService mService;

  private final LifecycleTransformer mLifecycle;

  private CustomerBaseMsgContract.View mView;

  public CustomerBaseMsgPresenter(CustomerBaseMsgContract.View view) {
    mView = view;
    mView.setPresenter(this);
    // Taken once here, so the view must be able to supply its lifecycle during construction.
    mLifecycle = mView.getFragmentLifecycle();
    initService();
  }

  @Override
  public void getBaseMsg() {
    mView.showLoadingDialog();
    // The view's Integer is unboxed here; a null id throws NullPointerException before any request
    // is made.
    int yhId = mView.getCustomerId();
    mService.getBaseMsg(yhId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(mLifecycle)
        .subscribe(new Consumer<CustomerBaseMsgBean>() {
          @Override
          public void accept(CustomerBaseMsgBean bean) throws Exception {
            mView.hideLoadingDialog();
            // Only state "200" fills the view; any other state toasts the server's desc text
            // instead.
            if (StringUtils.equals(bean.getState(), "200")) {
              CustomerBaseMsgBean.CusBean cus = bean.getCus();
              mView.setOrderDetail(cus);
            } else {
              ToastUtils.showShort(bean.getDesc());
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable e) throws Exception {
            mView.hideLoadingDialog();
            LogUtils.e(e);
            ToastUtils.showShort(R.string.desc_network_error);
          }
        });
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onDestroy() {
    // With both references null, a later getBaseMsg call would throw.
    mService = null;
    mView = null;
  }


  private void initService() {
    mService = NetWorkApi.getCustomerDataInquireService();
  }
}
