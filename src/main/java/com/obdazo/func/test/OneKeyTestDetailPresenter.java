/*
 * Runs the network calls for the test-detail screen: fetching a test's results and submitting a
 * verdict. The constructor registers itself with the view and takes the view's lifecycle
 * transformer, and every request is composed with it, so requests end at the fragment's pause.
 * Both calls show the loading dialog, run on an IO thread and deliver on the main thread. They
 * hide the dialog on success or error and treat a state of "200" as success. onDestroy drops the
 * view and service references.
 */
package com.obdazo.func.test;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.test.OneKeyTestService;
import com.obdazo.data.remote.test.TestResultBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OneKeyTestDetailPresenter implements OneKeyTestDetailContract.Presenter {
    private OneKeyTestDetailContract.View mView;
    private OneKeyTestService mService;
    /**
     * Taken once in the constructor. Because the view returns bindUntilEvent(PAUSE), any request
     * started later still ends on the next pause.
     */
    private final LifecycleTransformer mLifecycle;

    public OneKeyTestDetailPresenter(OneKeyTestDetailContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getTestResult() {
        mView.showLoadingDialog();
        Integer testId = mView.getTestId();
        // testId is null when the view holds no positive id, and it is passed to the service
        // unchanged.
        mService.getTestResult(testId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<TestResultBean>() {
                    @Override
                    public void accept(TestResultBean testResultBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(testResultBean.getState(), "200")) {
                            List<TestResultBean.ListBean> list = testResultBean.getList();
                            // An empty or null list leaves the adapter untouched rather than
                            // clearing it.
                            if (list != null && !list.isEmpty()) {
                                mView.setTestResultData(list);
                            }
                        } else {
                            // Any state other than "200" shows the server's desc text and keeps
                            // the current list.
                            ToastUtils.showShort(testResultBean.getDesc());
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
    public void commitResult(String content, Integer status) {
        mView.showLoadingDialog();
        Integer mTestId = mView.getTestId();
        // The user id comes from the "usedId" argument and is 0 if that key is missing.
        Integer mUyserId = mView.getUserId();
        String mPhoneNum = mView.getPhoneNum();
        mService.commitResult(mTestId, status, mUyserId, content, mPhoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            // Success finishes the activity. The toast below runs in both cases,
                            // so the server's desc is shown for success and failure alike.
                            mView.commitSuccess();
                        }
                        ToastUtils.showShort(bean.getDesc());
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
    public void onDestroy() {
        // Nulling both fields detaches the view; the fragment calls this from onDestroyView.
        mService = null;
        mView = null;
    }

    private void initService() {
        mService = NetWorkApi.getOneKeyTestService();
    }
}
