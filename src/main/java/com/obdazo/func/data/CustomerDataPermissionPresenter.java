/*
 * Presenter for the permission screen: getInquirePermission sends the user id, with a fixed second
 * argument of 7, to the remote service. It then turns the six flags in the reply into a list of
 * section indices for the view. Indices are added in fixed order from 0 to 5, one for each flag
 * equal to 1, matching the view's TITLE array. The constructor registers with the view, captures
 * the view's lifecycle transformer and fetches the service; onDestroy drops the view and service.
 */
package com.obdazo.func.data;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.data.CustomerDataInquirePermissionBean;
import com.obdazo.data.remote.data.CustomerDataInquireService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CustomerDataPermissionPresenter implements CustomerDataPermissionContract.Presenter {

    private CustomerDataPermissionContract.View mView;
    private CustomerDataInquireService mService;
    private final LifecycleTransformer mLifecycle;
    public CustomerDataPermissionPresenter(CustomerDataPermissionContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getInquirePermission() {
        Integer userId = mView.getUserId();
        // Runs on the io scheduler and delivers on the main thread; compose(mLifecycle) disposes
        // the request when the view's bound lifecycle event fires.
        mService.getInquirePermission(userId,7)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<CustomerDataInquirePermissionBean>() {
                    @Override
                    public void accept(CustomerDataInquirePermissionBean response) throws Exception {
                        // Only state "200" counts as success; any other state shows the server's
                        // desc text as a toast.
                        boolean b = StringUtils.equals(response.getState(), "200");
                        if (b){
                            CustomerDataInquirePermissionBean.PermissionBean permission = response.getPermission();
                            int cus_base = permission.getCus_base();
                            int cus_service = permission.getCus_service();
                            int cus_bjfq = permission.getCus_bjfq();
                            int cus_spfq = permission.getCus_spfq();
                            int cus_fqtz = permission.getCus_fqtz();
                            int cus_sbsm = permission.getCus_sbsm();
                            List<Integer> list = new ArrayList<>();
                            // Only a flag of exactly 1 grants a section; 0 or any other value
                            // hides it. For example, base=1 and bjfq=1 with the rest 0 gives [0,
                            // 2].
                            if (cus_base == 1){
                                list.add(0);
                            }
                            if (cus_service == 1){
                                list.add(1);
                            }
                            if (cus_bjfq == 1){
                                list.add(2);
                            }
                            if (cus_spfq == 1){
                                list.add(3);
                            }
                            if (cus_fqtz == 1){
                                list.add(4);
                            }
                            if (cus_sbsm == 1){
                                list.add(5);
                            }
                            // When no section is granted, the view's list is left as it was and a
                            // no-permissions toast appears instead.
                            if (!list.isEmpty()){
                                mView.setPermissionList(list);
                            }else {
                                ToastUtils.showShort(R.string.desc_no_permissions);
                            }
                        }else {
                            ToastUtils.showShort(response.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors show the network-error toast and are logged; the view is
                        // not updated.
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
        // getInquirePermission needs both of these references, so it cannot run after they are
        // cleared here.
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getCustomerDataInquireService();
    }
}
