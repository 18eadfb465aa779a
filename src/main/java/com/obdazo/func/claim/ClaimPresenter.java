/*
 * Fetches the current user's claim permissions and converts the eight returned flags into a list
 * of indices for the view. The flag read first maps to index 0 and the last to 7, and only flags
 * equal to 1 are added. The list therefore comes out in ascending order. A non-empty list goes to
 * setPermissionList, and an empty one shows a no-permissions toast. Unlike the list presenter, no
 * loading dialog is shown here, and onDestroy clears the view and the service in the same way.
 */
package com.obdazo.func.claim;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.claim.ClaimPermissionBean;
import com.obdazo.data.remote.claim.ClaimService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ClaimPresenter implements ClaimContract.Presenter {

    /**
     * Taken from the view when the presenter is built and composed into the permission request so
     * that it ends with the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;
    private ClaimContract.View mView;
    private ClaimService mClaimService;

    public ClaimPresenter(ClaimContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        // This needs the view to be able to produce its lifecycle transformer during construction,
        // after setPresenter has been called.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        mClaimService = null;
    }

    @Override
    public void getClaimPermission() {

        // The view's user id is boxed into an Integer before being handed to the service.
        Integer userId = mView.getUserId();
        // The permission request always sends this fixed order type of 6.
        int orderType = 6;
        mClaimService.getClaimPermission(userId, orderType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ClaimPermissionBean>() {
                    @Override
                    public void accept(ClaimPermissionBean permissionBean) throws Exception {
                        String state = permissionBean.getState();
                        // Only the string state "200" reads the permission flags, and any other
                        // state shows the server's description instead.
                        if (StringUtils.equals(state, "200")) {
                            ClaimPermissionBean.PermissionBean permission = permissionBean.getPermission();
                            int lpjd = permission.getLpjd();
                            int lpjz = permission.getLpjz();
                            int swsh = permission.getSwsh();
                            int lpjl = permission.getLpjl();
                            int cwjl = permission.getCwjl();
                            int lpgz = permission.getLpgz();
                            int lpls = permission.getLpls();
                            int lptj = permission.getLptj();
                            // The indices are added in flag order, so the list is ascending. For
                            // example, lpjd = 1, swsh = 1 and lptj = 1, with all other flags 0,
                            // give [0, 2, 7].
                            ArrayList<Integer> list = new ArrayList<>();
                            // Only the value 1 grants an entry, so 0 or any other number leaves
                            // that index out.
                            if (lpjd == 1) {
                                list.add(0);
                            }
                            if (lpjz == 1) {
                                list.add(1);
                            }
                            if (swsh == 1) {
                                list.add(2);
                            }
                            if (lpjl == 1) {
                                list.add(3);
                            }
                            if (cwjl == 1) {
                                list.add(4);
                            }
                            if (lpgz == 1) {
                                list.add(5);
                            }
                            if (lpls == 1) {
                                list.add(6);
                            }
                            if (lptj == 1) {
                                list.add(7);
                            }
                            // An empty list never reaches the view, and the user only sees the
                            // no-permissions toast.
                            if(!list.isEmpty()){
                                mView.setPermissionList(list);
                            }else{
                                ToastUtils.showShort(R.string.desc_no_permissions);
                            }

                        } else {
                            ToastUtils.showShort(permissionBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No dialog was shown for this request, so the error path only toasts and
                        // logs.
                        ToastUtils.showShort(R.string.desc_network_error);
                        LogUtils.e(throwable);
                    }
                });

    }

    private void initService() {
        mClaimService = NetWorkApi.getClaimService();
    }

}
