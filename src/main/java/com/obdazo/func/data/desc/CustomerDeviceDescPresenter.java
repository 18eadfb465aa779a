/*
 * Loads a device record for the view's customer and hands it to the view. The constructor
 * registers with the view, captures its lifecycle transformer and gets the service.
 * getDeviceDescDetail shows the loading dialog, fetches on the io scheduler and returns to the
 * main thread, where it hides the dialog on either outcome. onDestroy drops both references.
 */
package com.obdazo.func.data.desc;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.data.CustomerDataInquireService;
import com.obdazo.data.remote.data.CustomerDeviceDetailBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CustomerDeviceDescPresenter implements CustomerDeviceDescContract.Presenter {

  private CustomerDataInquireService mService;

  private final LifecycleTransformer mLifecycle;

  private CustomerDeviceDescContract.View mView;

  public CustomerDeviceDescPresenter(CustomerDeviceDescContract.View view) {
    mView = view;
    mView.setPresenter(this);
    mLifecycle = mView.getFragmentLifecycle();
    initService();
  }

  @Override
  public void getDeviceDescDetail() {
    mView.showLoadingDialog();
    // Kept boxed and passed unchanged to getDeviceDetail, together with the constant 1.
    Integer sbId = mView.getCustomerId();
    mService.getDeviceDetail(sbId, 1)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(mLifecycle)
        .subscribe(new Consumer<CustomerDeviceDetailBean>() {
          @Override
          public void accept(CustomerDeviceDetailBean bean) throws Exception {
            mView.hideLoadingDialog();
            // Only state "200" updates the rows; any other state leaves them as they are and shows
            // no message.
            if(StringUtils.equals(bean.getState(),"200")){
              CustomerDeviceDetailBean.SbzlBean sbzl = bean.getSbzl();
              mView.setDeviceDetailMsg(sbzl);
            }

          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable e) throws Exception {
            // Hidden first, so a failed request never leaves the dialog showing.
            mView.hideLoadingDialog();
            ToastUtils.showShort(R.string.desc_network_error);
            LogUtils.e(e);
          }
        });
  }

  @Override
  public void onStart() {

  }

  @Override
  public void onDestroy() {
    // With the view now null, a further getDeviceDescDetail call would throw.
    mService = null;
    mView = null;
  }


  private void initService() {
    mService = NetWorkApi.getCustomerDataInquireService();
  }
}
