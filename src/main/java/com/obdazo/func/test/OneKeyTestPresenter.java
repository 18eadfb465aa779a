/*
 * Starts a one-key test and polls how long it has left. startTest chains two service calls: it
 * first asks for a test id by customer number. It then starts the test with the user id, phone
 * number, customer id and that id, and reports the new run's id to the view. getRemainingTime
 * looks up the time for the view's current test id and tells the view when the server reports no
 * more time. Both calls run on the io scheduler, finish on the main thread and end when the
 * fragment pauses.
 */
package com.obdazo.func.test;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.test.GetTestIdBean;
import com.obdazo.data.remote.test.OneKeyTestService;
import com.obdazo.data.remote.test.RemainingTimeBean;
import com.obdazo.data.remote.test.StartTestBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 一键测试
 */

public class OneKeyTestPresenter implements OneKeyTestContract.Presenter {

    private OneKeyTestContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private OneKeyTestService mService;

    public OneKeyTestPresenter(OneKeyTestContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void startTest() {
        mView.showLoadingDialog();
        // Values are read on the calling thread before the chain starts, because the flatMap runs
        // on an io thread and uses them from there.
        final Integer userId = mView.getUserId();
        final Integer customerId = mView.getCustomerId();
        final String phoneNum = mView.getPhoneNum();
        final String customerNum = mView.getCustomerNum();
        mService.getTestId(customerNum)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(mLifecycle)
                .flatMap(new Function<GetTestIdBean, ObservableSource<StartTestBean>>() {
                    @Override
                    public ObservableSource<StartTestBean> apply(GetTestIdBean bean) throws Exception {
                        int id = bean.getId();
                        // A non-positive id is sent as null. For example, id 0 means the start
                        // call goes out with no test id, while id 17 is passed through as 17.
                        Integer testId = id > 0 ? id : null;
                        return mService.startTest(userId, phoneNum, customerId, testId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StartTestBean>() {
                    @Override
                    public void accept(StartTestBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals("200", bean.getState())){
                            // Passes the started run's id from the start response to the view.
                            mView.startSuccess(bean.getId());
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
    public void getRemainingTime() {
        // Unlike startTest, this shows no loading dialog.
        Integer id = mView.getTestId();
        mService.getRemainingTime(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<RemainingTimeBean>() {
                    @Override
                    public void accept(RemainingTimeBean remainingTimeBean) throws Exception {
                        if (StringUtils.equals(remainingTimeBean.getState(), "200")){
                            mView.setRemainingTime(remainingTimeBean.getTime());
                        }else {
                            // Any non-200 state is handled as time having run out: the view is
                            // told to end, then the server's desc is shown.
                            mView.endOfTime();
                            ToastUtils.showShort(remainingTimeBean.getDesc());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network failure only shows a toast; endOfTime is not called, so the
                        // view keeps its current state.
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
        mService = null;
        mView = null;
    }

    private void initService() {
        mService = NetWorkApi.getOneKeyTestService();
    }
}
