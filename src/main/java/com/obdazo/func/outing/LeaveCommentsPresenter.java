/*
 * Validates a comment and submits it for an order. The constructor registers with the view and
 * takes the view's lifecycle transformer. commitComments reads the text and ids from the view,
 * calls the outing service on an IO thread and handles the reply on the main thread. onDestroy
 * drops the view and service references.
 */
package com.obdazo.func.outing;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.outing.OutingBusinessService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LeaveCommentsPresenter implements LeaveCommentsContract.Presenter {
    private final LifecycleTransformer mLifecycle;
    private OutingBusinessService mOutingBusinessService;
    private LeaveCommentsContract.View mView;

    public LeaveCommentsPresenter(LeaveCommentsContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // Fetched once here, after setPresenter, so every later request is bound to the same
        // fragment lifecycle.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void commitComments() {
        String comments = mView.getComments();
        // Catches null and ""; whitespace-only input also lands here because the view trims it.
        if (StringUtils.isEmpty(comments)) {
            ToastUtils.showShort("留言不能为空");
        } else {
            mView.showLoadingDialog();
            Integer userId = mView.getUserId();
            Integer orderId = mView.getOrderId();
            Integer orderType = mView.getOrderType();
            // The request runs on the IO scheduler, and both callbacks run on the main thread,
            // where the toasts and the dialog dismissal have to happen.
            mOutingBusinessService.leaveComments(userId, orderId, orderType, comments)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mLifecycle)
                    .subscribe(new Consumer<UsualBean>() {
                        @Override
                        public void accept(UsualBean usualBean) throws Exception {
                            mView.hideLoadingDialog();
                            // Shows the description supplied by the server, so the text the user
                            // sees comes from the response.
                            ToastUtils.showShort(usualBean.getDesc());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.hideLoadingDialog();
                            LogUtils.e(throwable);
                            // Any error, including a failed parse, shows the generic network-error
                            // text, while the full throwable goes to the log.
                            ToastUtils.showShort(R.string.desc_network_error);
                        }
                    });
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        mOutingBusinessService = null;
        mView = null;
    }

    private void initService() {
        mOutingBusinessService = NetWorkApi.getOutingBusinessService();
    }
}
