/*
 * Loads a user's sign history and hands a non-empty list back to the view. The constructor
 * registers itself through setPresenter and takes the view's lifecycle transformer, so the view
 * must be able to supply both before the presenter is built. getSignHistory reads the user id from
 * the view and runs the request on an IO thread. Results are delivered on the main thread, and the
 * loading dialog is hidden in both the success and the error branch. onDestroy drops the service
 * and view references taken at construction.
 */
package com.obdazo.func.sign;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.sign.SignHistoryBean;
import com.obdazo.data.remote.sign.SignService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SignHistoryPresenter implements SignHistoryContract.Presenter {

    private SignHistoryContract.View mView;
    private SignService mSignService;
    /**
     * Taken from the view once in the constructor and composed into each request, so the stream
     * ends with the view's lifecycle event.
     */
    private final LifecycleTransformer mLifecycle;

    public SignHistoryPresenter(SignHistoryContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getSignHistory() {
        // Shown before the request starts; both subscriber branches below dismiss it.
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        mSignService.getSignHistory(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<SignHistoryBean>() {
                    @Override
                    public void accept(SignHistoryBean signHistoryBean) throws Exception {
                        mView.hideLoadingDialog();
                        String state = signHistoryBean.getState();
                        // Only a state of "200" counts as success; any other state just hides the
                        // dialog, with no toast and no list update.
                        boolean equalsResult = StringUtils.equals(state, "200");
                        if (equalsResult) {
                            List<SignHistoryBean.ListBean> list = signHistoryBean.getList();
                            // A null or empty list shows the no-data toast instead of calling
                            // setSignHistory, so the view is only handed lists with at least one
                            // entry.
                            if (list == null || list.isEmpty()) {
                                ToastUtils.showShort(R.string.desc_no_data);
                            } else {
                                mView.setSignHistory(list);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        // Failures are logged in full, while the user sees only the generic
                        // network-error toast.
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
        // Releases the view and the service taken in the constructor and in initService.
        mSignService = null;
        mView = null;
    }

    private void initService() {
        mSignService = NetWorkApi.getSignService();
    }
}
