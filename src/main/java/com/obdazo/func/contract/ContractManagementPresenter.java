/*
 * Loads the current user's contract permissions and turns them into the function indices the view
 * displays. The constructor binds itself to the view, takes the view's pause-bound lifecycle
 * transformer, and gets the contract service. getContractPermission runs the request on the IO
 * scheduler and handles the result on the main thread. Each permission flag equal to 1 becomes an
 * index from 0 to 4, in the same order as the fragment's arrays; empty results and errors are
 * reported by toast.
 */
package com.obdazo.func.contract;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.contract.ContractPermissionBean;
import com.obdazo.data.remote.contract.ContractService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ContractManagementPresenter implements ContractManagementContract.Presenter {


    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Cleared references make any later getContractPermission call fail, so it must not be
        // called after onDestroy.
        mView = null;
        mService = null;
    }

    private final LifecycleTransformer mLifecycle;
    private ContractManagementContract.View mView;
    private ContractService mService;

    public ContractManagementPresenter(ContractManagementContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // The transformer is read once here, so every request from this presenter is bound to the
        // same fragment lifecycle.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }

    @Override
    public void getContractPermission() {

        Integer userId = mView.getUserId();
        // Sends the user id from the view's arguments together with a fixed second argument of 15.
        mService.getContractPermission(userId, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ContractPermissionBean>() {
                    @Override
                    public void accept(ContractPermissionBean contractPermissionBean) throws Exception {
                        // The state is compared as a string; blankj StringUtils.equals tolerates
                        // null, so a missing state falls through to the error toast.
                        if (StringUtils.equals(contractPermissionBean.getState(), "200")) {
                            ContractPermissionBean.PermissionBean permission = contractPermissionBean.getPermission();
                            int contractAdd = permission.getContractAdd();
                            int siteAdd = permission.getSiteAdd();
                            int contractApproval = permission.getContractApproval();
                            int contractImplement = permission.getContractImplement();
                            int contractHistory = permission.getContractHistory();

                            // Builds indices in fixed order. For example, contractAdd = 1 and
                            // contractHistory = 1 with the rest 0 gives [0, 4], which shows "新增合同"
                            // and "历史合同".
                            List<Integer> list = new ArrayList<>();
                            if (contractAdd == 1) {
                                list.add(0);
                            }
                            if (siteAdd == 1) {
                                list.add(1);
                            }
                            if (contractApproval == 1) {
                                list.add(2);
                            }
                            if (contractImplement == 1) {
                                list.add(3);
                            }
                            if (contractHistory == 1) {
                                list.add(4);
                            }
                            // Without any granted function, the view is left as it is and a toast
                            // explains why.
                            if (!list.isEmpty()){
                                mView.setPermissionList(list);
                            }else {
                                ToastUtils.showShort(R.string.desc_no_permissions);
                            }
                        } else {
                            // Any state other than "200" shows the server's own description.
                            ToastUtils.showShort(contractPermissionBean.getDesc());
                        }
                    }
                }, throwable -> {
                    // Network or parsing failures show a generic message and log the throwable.
                    ToastUtils.showShort(R.string.desc_network_error);
                    LogUtils.e(throwable);
                });
    }
}
