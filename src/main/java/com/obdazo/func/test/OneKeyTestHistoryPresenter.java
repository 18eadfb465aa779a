/*
 * Loads one-key test history for the view. getTestHistory gathers the user id, phone number and
 * customer name from the view and calls the test service on the io scheduler. Results are
 * delivered on the main thread. The lifecycle transformer taken from the view at construction ends
 * the request when the fragment pauses. The loading dialog is shown before the call and hidden on
 * both success and failure.
 */
package com.obdazo.func.test;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.test.OneKeyTestHistoryBean;
import com.obdazo.data.remote.test.OneKeyTestService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 一键测试历史
 */

public class OneKeyTestHistoryPresenter implements OneKeyTestHistoryContract.Presenter {

    private OneKeyTestHistoryContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private OneKeyTestService mService;

    public OneKeyTestHistoryPresenter(OneKeyTestHistoryContract.View view) {
        mView = view;
        // Registers back with the view before the lifecycle is read, so the fragment holds its
        // presenter as soon as this constructor runs.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getTestHistory() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        String phoneNum = mView.getPhoneNum();
        String userName = mView.getCustomerName();

        mService.getTestHistory(userId, phoneNum, userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<OneKeyTestHistoryBean>() {
                    @Override
                    public void accept(OneKeyTestHistoryBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // State "200" marks success; any other state shows the server's desc text
                        // instead.
                        if (StringUtils.equals(bean.getState(),"200")){
                            List<OneKeyTestHistoryBean.ListBean> list = bean.getList();
                            // A null or empty list leaves the adapter as it was, so rows from an
                            // earlier load stay on screen.
                            if (list != null && !list.isEmpty()){
                                mView.setHistoryData(list);
                            }
                        }else {
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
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
        // Called from the fragment's onDestroyView to drop the service and view references.
        mService = null;
        mView = null;
    }

    private void initService() {
        mService = NetWorkApi.getOneKeyTestService();
    }
}
