/*
 * Loads one contract's base details for a BaseMsgContract.View through ContractService.
 * Construction registers this presenter with the view and captures the view's lifecycle
 * transformer once. getBaseMsg shows a loading dialog, runs the request on the io scheduler and
 * delivers the result on the main thread. It hides the dialog on both success and failure.
 * onDestroy drops the view and service, so getBaseMsg must not be called after it.
 */
package com.obdazo.func.contract.approval.base;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetBaseMsgBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ContractBaseMsgPresenter implements BaseMsgContract.Presenter {

  private final LifecycleTransformer mLifecycle;
  private ContractService mService;
  private BaseMsgContract.View mView;

  public ContractBaseMsgPresenter(BaseMsgContract.View view) {
    mView = view;
    mView.setPresenter(this);
    // Taken once here, so every request from this presenter ends at the same lifecycle event of
    // the view.
    mLifecycle = mView.getFragmentLifecycle();

    initService();
  }

  @Override
  public void onStart() {

  }

  @Override
  public void getBaseMsg() {
    mView.showLoadingDialog();
    Integer userId = mView.getUserId();
    Integer contractId = mView.getContractId();
    mService.getBaseMsg(userId, contractId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(mLifecycle)
        .subscribe(new Consumer<GetBaseMsgBean>() {
          @Override
          public void accept(GetBaseMsgBean bean) throws Exception {
            mView.hideLoadingDialog();

            // Only a state of "200" counts as success. Any other state shows the response's desc
            // as a toast instead of updating the view.
            if (StringUtils.equals("200", bean.getState())) {
              mView.setBaseMsg(bean.getContract());
            } else {
              ToastUtils.showShort(bean.getDesc());
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable e) throws Exception {
            mView.hideLoadingDialog();

            // Any error from the request is logged, and the user sees a fixed network-error
            // message rather than the exception text.
            LogUtils.e(e);
            ToastUtils.showShort(R.string.desc_network_error);
          }
        });
  }

  @Override
  public void onDestroy() {
    mView = null;
    mService = null;
  }

  private void initService() {
    mService = NetWorkApi.getContractService();
  }

}
