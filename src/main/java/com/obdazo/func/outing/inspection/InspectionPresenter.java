/*
 * Runs the three network calls of the inspection screen, which load the order detail, accept the
 * order and submit the result, and passes each outcome back to the view. Every call reads its ids
 * and texts from the view and shows the loading dialog. It then runs the request on the io
 * scheduler, delivers the result on the main thread and stops at the view's lifecycle limit. A
 * response counts as success only when its state string equals "200"; a network error logs the
 * throwable and shows a generic toast.
 */
package com.obdazo.func.outing.inspection;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.main.MainService;
import com.obdazo.data.remote.outing.InspectionDetailBean;
import com.obdazo.data.remote.outing.OutingBusinessService;
import com.obdazo.data.remote.outing.ReceiveOrderBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class InspectionPresenter implements InspectionContract.Presenter {
  private InspectionContract.View mView;
  /**
   * Taken once in the constructor, so every request uses the same transformer from the view.
   */
  private final LifecycleTransformer mLifecycle;
  private OutingBusinessService mOutingBusinessService;
  private MainService mMainService;


  public InspectionPresenter(InspectionContract.View view) {
    mView = view;
    // Hands itself to the view first, which is how the fragment obtains its presenter.
    view.setPresenter(this);

    // getFragmentLifecycle is called on the view while the presenter is being built.
    mLifecycle = mView.getFragmentLifecycle();
    initService();
  }

  @Override
  public void getInspectionDetail() {
    mView.showLoadingDialog();
    Integer userId = mView.getUserId();
    Integer orderType = mView.getOrderType();
    Integer orderId = mView.getOrderId();
    mOutingBusinessService.getPoliceOrInspectionDetail(userId, orderType, orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mLifecycle)
            .subscribe(new Consumer<JsonObject>() {
              @Override
              public void accept(JsonObject jsonObject) throws Exception {
                mView.hideLoadingDialog();
                // The raw JsonObject is turned back into text and parsed again with Gson into
                // InspectionDetailBean.
                String s = jsonObject.toString();
                InspectionDetailBean bean = new Gson().fromJson(s, InspectionDetailBean.class);
                if (StringUtils.equals(bean.getState(), "200")) {
                  mView.getSuccess(bean);
                } else {
                  // On a non-200 state the server's desc text is shown and the views stay
                  // unchanged.
                  ToastUtils.showShort(bean.getDesc());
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

  @Override
  public void receiveOrder() {
    mView.showLoadingDialog();
    Integer userId = mView.getUserId();
    Integer orderType = mView.getOrderType();
    Integer orderId = mView.getOrderId();
    // Unlike the other calls, accepting also sends the user name, which the view reads from the
    // fragment's arguments.
    String userName = mView.getUserName();
    mOutingBusinessService.receiveOrder(userId, orderType, orderId, userName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mLifecycle)
            .subscribe(new Consumer<ReceiveOrderBean>() {
              @Override
              public void accept(ReceiveOrderBean receiveOrderBean) throws Exception {
                mView.hideLoadingDialog();
                if (StringUtils.equals(receiveOrderBean.getState(), "200")) {
                  mView.receiveSuccess();
                } else {
                  ToastUtils.showShort(receiveOrderBean.getDesc());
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

  @Override
  public void commitOrder() {
    mView.showLoadingDialog();
    Integer userId = mView.getUserId();
    Integer orderId = mView.getOrderId();
    String situation = mView.getInspectionSituation();
    String solution = mView.getSolveMethod();
    // The last four string parameters are always sent empty; only the user id, the order id and
    // the two trimmed texts carry data.
    mOutingBusinessService.commitInspection(userId, orderId, situation, solution,
            "", "", "",
            "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mLifecycle)
            .subscribe(new Consumer<UsualBean>() {
              @Override
              public void accept(UsualBean bean) throws Exception {
                mView.hideLoadingDialog();
                if (StringUtils.equals(bean.getState(), "200")) {
                  // Success pops the fragment; the desc toast below is shown whether or not the
                  // state was 200.
                  mView.commitSuccess();
                }
                ToastUtils.showShort(bean.getDesc());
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

  @Override
  public void onDestroy() {
    // Cleared when the fragment's view is destroyed; the lifecycle transformer stays held.
    mView = null;
    mOutingBusinessService = null;
    mMainService = null;
  }

  /**
   * Left empty; loading starts from the fragment's onResume instead.
   */
  @Override
  public void onStart() {

  }

  /**
   * Fetches both services from NetWorkApi once, when the presenter is built.
   */
  private void initService() {
    mOutingBusinessService = NetWorkApi.getOutingBusinessService();
    mMainService = NetWorkApi.getMainService();
  }

}
