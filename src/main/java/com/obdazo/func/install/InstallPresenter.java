/*
 * Loads the current user's install permissions and turns them into a list of grid indexes for the
 * view. The constructor registers with the view and captures the view's lifecycle transformer
 * before any request. getInstallPermission reads the user id from the view, calls the service on
 * an io thread and delivers on the main thread; the request is cut off when the view pauses.
 * onDestroy releases the view and service.
 */
package com.obdazo.func.install;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.install.InstallPermissionBean;
import com.obdazo.data.remote.install.InstallService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InstallPresenter implements InstallContract.Presenter {

    private InstallContract.View mView;
    private InstallService mInstallService;

    /**
     * Taken once from the view; every request composes with it, so all requests end at the same
     * lifecycle event.
     */
    private final LifecycleTransformer mLifecycle;

    public InstallPresenter(InstallContract.View view) {
        this.mView = view;
        // Hands this presenter to the view; InstallFragment stores it as mPresenter.
        mView.setPresenter(this);

        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getInstallPermission() {


        Integer userId = mView.getUserId();

        // The second argument is fixed at 1 for every call. Work runs on Schedulers.io and results
        // arrive on the Android main thread, where the toasts and view updates happen.
        mInstallService.getInstallPermission(userId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<InstallPermissionBean>() {
                    @Override
                    public void accept(InstallPermissionBean installPermissionBean) throws Exception {
                        // Only state "200" counts as success; StringUtils.equals treats a null
                        // state as unequal rather than throwing.
                        if (StringUtils.equals(installPermissionBean.getState(), "200")) {
                            // Read without a null check, so a "200" response must include the
                            // permission object.
                            InstallPermissionBean.PermissionBean permissionBean = installPermissionBean.getPermission();

                            int xdsq = permissionBean.getXdsq();
                            int ldsq = permissionBean.getLdsq();
                            int xdsh = permissionBean.getXdsh();
                            int ldsh = permissionBean.getLdsh();
                            int cbsh = permissionBean.getCbsh();
                            int azfh = permissionBean.getAzfh();
                            int azpf = permissionBean.getAzpf();
                            int azsg = permissionBean.getAzsg();
                            int azjd = permissionBean.getAzjd();
                            int azls = permissionBean.getAzls();
                            int aztj = permissionBean.getAztj();

                            // 有权限的功能按其在标题数组中的下标加入列表
                            List<Integer> list = new ArrayList<>();
                            // Each flag equal to 1 adds its fixed index, in ascending order,
                            // matching TITLE and IMAGES positions in InstallFragment; any other
                            // value, including 0, leaves the function out. Example: only xdsh and
                            // azls set to 1 give [2, 9].
                            if (xdsq == 1) {
                                list.add(0);
                            }
                            if (ldsq == 1) {
                                list.add(1);
                            }
                            if (xdsh == 1) {
                                list.add(2);
                            }
                            if (ldsh == 1) {
                                list.add(3);
                            }
                            if (cbsh == 1) {
                                list.add(4);
                            }
                            if (azfh == 1) {
                                list.add(5);
                            }
                            if (azpf == 1) {
                                list.add(6);
                            }
                            if (azsg == 1) {
                                list.add(7);
                            }
                            if (azjd == 1) {
                                list.add(8);
                            }
                            if (azls == 1) {
                                list.add(9);
                            }
                            if (aztj == 1) {
                                list.add(10);
                            }

                            // An empty list is not sent, so the grid keeps what it showed before
                            // and the user sees the no-permission toast instead.
                            if (!list.isEmpty()) {
                                mView.setPermissionList(list);
                            } else {
                                ToastUtils.showShort(R.string.desc_no_permissions);
                            }

                        } else {
                            // Non-200 responses show the server's desc text.
                            ToastUtils.showShort(installPermissionBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing failures land here, and so do exceptions thrown
                        // inside the success consumer, since RxJava routes those to onError: a
                        // generic toast plus a log entry.
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        mView = null;

        mInstallService = null;
    }

    private void initService() {
        // Called once, from the constructor.
        mInstallService = NetWorkApi.getInstallService();
    }
}
