/*
 * Fetches two things from the main remote service and hands them to the function view: the feature
 * codes the current user may use, and the user's account details. The constructor registers the
 * presenter with the view and takes the view's lifecycle transformer, so the view must already
 * supply one from getFragmentLifecycle. Each request runs on an IO thread, delivers on the main
 * thread and is composed with that transformer, so the view's lifecycle can end it. onDestroy
 * drops the view and the service, so neither request may be made after it.
 */
package com.obdazo.main.func;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.main.MainPermissionBean;
import com.obdazo.data.remote.main.MainService;
import com.obdazo.data.remote.main.UserInfoBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class FunctionPresenter implements FunctionContract.Presenter{

  private FunctionContract.View mView;
  /**
   * The raw transformer from the view is applied with compose to both requests, tying them to the
   * view's lifecycle.
   */
  private final LifecycleTransformer mLifecycle;

  private MainService mMainService;


  public FunctionPresenter(FunctionContract.View view){

    mView = view;
    mView.setPresenter(this);
    mLifecycle = mView.getFragmentLifecycle();
    initService();
  }

  @Override
  public void getMainPermission() {
    Integer userType = mView.getUserType();
    Integer selectedDeptState = mView.getSelectedDeptState();
    // Both Integers are unboxed here, so a null from the view throws. The method returns without a
    // request only when userType is not 1 and the department state is -1. For example, userType 2
    // with state -1 skips, while userType 1 always proceeds.
    if (userType != 1 && selectedDeptState == -1){
      return;
    }
    Integer userId = mView.getUserId();
    mMainService.getMainPermission(userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(mLifecycle)
        .subscribe(
            new Consumer<MainPermissionBean>() {
              @Override
              public void accept(MainPermissionBean mainPermissionBean) throws Exception {
                // Only a state string equal to "200" counts as success; any other state shows the
                // server's desc as a toast.
                if (StringUtils.equals(mainPermissionBean.getState(), "200")){
                  // Assumes the response carries a permission object whenever state is "200".
                  MainPermissionBean.PermissionBean permission = mainPermissionBean.getPermission();
                  int install = permission.getInstall();
                  int chaiji = permission.getChaiji();
                  int weixiu = permission.getWeixiu();
                  int chujing = permission.getChujing();
                  int xunjian = permission.getXunjian();
                  int lipei = permission.getLipei();
                  int dingwei = permission.getDingwei();
                  int oneClick = permission.getOneClick();
                  int contract = permission.getContract();
                  int invoice = permission.getInvoice();
                  int fee = permission.getFee();
                  //地图
                  int map = permission.getMap();
                  //客户
                  int customer = permission.getCustomer();
                  // Each flag equal to 1 adds its fixed screen code, in the order below. For
                  // example, install=1, fee=1 and map=1 give [0, 14, 9]. Codes 8 and 10 are never
                  // added here.
                  ArrayList<Integer> permissionList = new ArrayList<>();
                  // 0-安装
                  if (install == 1) {
                    permissionList.add(0);
                  }
                  // 1-拆机
                  if (chaiji == 1) {
                    permissionList.add(1);
                  }
                  // 2-维修
                  if (weixiu == 1) {
                    permissionList.add(2);
                  }
                  // 3-出警
                  if (chujing == 1) {
                    permissionList.add(3);
                  }
                  // 4-巡检
                  if (xunjian == 1) {
                    permissionList.add(4);
                  }
                  // 5-理赔
                  if (lipei == 1) {
                    permissionList.add(5);
                  }
                  // 6-定位
                  if (dingwei == 1) {
                    permissionList.add(6);
                  }
                  // 7-一键
                  if (oneClick == 1) {
                    permissionList.add(7);
                  }
                  // 13-合同
                  if (contract == 1) {
                    permissionList.add(13);
                  }
                  // 15-票据
                  if (invoice == 1) {
                    permissionList.add(15);
                  }
                  // 14-收费
                  if (fee == 1) {
                    permissionList.add(14);
                  }
                  // 9-地图
                  if (map == 1) {
                    permissionList.add(9);
                  }
                  // 11-报表
                  if (permission.getReport() == 1) {
                    permissionList.add(11);
                  }

                  // 12-客户
                  if (customer == 1) {
                    permissionList.add(12);
                  }

                  // An empty list, where no flag equals 1, is not passed to the view; a
                  // no-permissions toast is shown instead.
                  if (!permissionList.isEmpty()){
                    mView.setMainPermission(permissionList);
                  } else {
                    ToastUtils.showShort(R.string.desc_no_permissions);
                  }
                } else {
                  ToastUtils.showShort(mainPermissionBean.getDesc());
                }
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                // Any error from the stream shows a generic network-error toast and logs the
                // throwable; the view is not told.
                ToastUtils.showShort(R.string.desc_network_error);
                LogUtils.e(throwable);
              }
            }
        );
  }

  @Override
  public void getUserInfo() {
    String userAccount = mView.getUserAccount();
    // There is no user-type precondition here. The loading dialog is hidden on both the success
    // and the error path, so a dialog shown before the call is dismissed once either arrives.
    mMainService.getUserInfo(userAccount)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(mLifecycle)
        .subscribe(
            new Consumer<UserInfoBean>() {
              @Override
              public void accept(UserInfoBean userInfoBean) throws Exception {
                mView.hideLoadingDialog();
                if (StringUtils.equals(userInfoBean.getState(), "200")){
                  UserInfoBean.UserBean user = userInfoBean.getUser();
                  mView.getUserInfoSuccess(user);
                }else {
                  ToastUtils.showShort(userInfoBean.getDesc());
                }
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                mView.hideLoadingDialog();
                ToastUtils.showShort(R.string.desc_network_error);
                LogUtils.e(throwable);
              }
            }
        );
  }

  @Override
  public void onStart() {

  }

  @Override
  public void onDestroy() {
    // Drops both references; calling either request afterwards fails on the null fields.
    mView = null;
    mMainService = null;
  }

  private void initService() {
    // Called from the constructor so that both requests have a service to use.
    mMainService = NetWorkApi.getMainService();
  }
}
