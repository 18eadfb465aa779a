/*
 * Fetches the customers that match the view's search text for the view's user id and hands them to
 * the view. Each call runs the service request on the io scheduler and returns on the main thread.
 * The lifecycle transformer the view supplied at construction stops each call when the fragment
 * pauses. No loading dialog is shown; success replaces the list, and failures only show a toast.
 */
package com.obdazo.func.test;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.test.GetCustomerListBean;
import com.obdazo.data.remote.test.OneKeyTestService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择用户的Presenter
 */

public class SelectCustomerPresenter implements SelectCustomerContract.Presenter {

    private SelectCustomerContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private OneKeyTestService mOneKeyTestService;

    public SelectCustomerPresenter(SelectCustomerContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getCustomerList() {
        // Both values are read when the call starts, so the search text at debounce time is what
        // gets sent.
        Integer usedId = mView.getUserId();
        String userName = mView.getCustomerName();
        mOneKeyTestService.getCustomerList(usedId, userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetCustomerListBean>() {
                    @Override
                    public void accept(GetCustomerListBean bean) throws Exception {
                        // Only state "200" updates the list; any other state shows the server's
                        // desc and keeps the current list.
                        if (StringUtils.equals(bean.getState(),"200")){
                            List<GetCustomerListBean.ListBean> list = bean.getList();
                            // An empty result replaces the previous list on screen, so a search with
                            // no match shows no old names.
                            if (list == null){
                                list = new ArrayList<>();
                            }
                            mView.setCustomerList(list);
                        }else {
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network failure is logged and shown as a toast, and the list on screen
                        // is left unchanged.
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Called from the fragment's onDestroyView; drops the service and view references.
        mOneKeyTestService = null;
        mView = null;
    }

    private void initService(){
        mOneKeyTestService = NetWorkApi.getOneKeyTestService();
    }
}
