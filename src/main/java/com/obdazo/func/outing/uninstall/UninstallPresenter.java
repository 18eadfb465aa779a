/*
 * Drives the uninstall-order screen: it loads the order detail, accepts the order and submits the
 * uninstall result through the outing business service. Each action shows a loading dialog and
 * reads its inputs from the view. The request then runs on the io scheduler, delivers on the main
 * thread and is bound to the fragment lifecycle. A response whose state is the string "200" counts
 * as success, other states show the server's desc, and errors show a network-error toast. The view
 * must supply its lifecycle transformer as soon as the presenter is built. No action may be
 * started after onDestroy.
 */
package com.obdazo.func.outing.uninstall;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.outing.OutingBusinessService;
import com.obdazo.data.remote.outing.ReceiveOrderBean;
import com.obdazo.data.remote.outing.UninstallDetailBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UninstallPresenter implements UninstallContract.Presenter {

    private UninstallContract.View mView;
    /**
     * Applied through compose to every request, so the stream ends with the fragment's lifecycle
     * and callbacks do not reach a torn-down view.
     */
    private final LifecycleTransformer mLifecycle;
    private OutingBusinessService mOutingBusinessService;

    public UninstallPresenter(UninstallContract.View view) {
        mView = view;
        // The view gets its presenter before the lifecycle is read, so the view may set itself up
        // in setPresenter first.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void getUninstallDetail() {
        // The success and error callbacks both hide this dialog, so it never stays open after a
        // response or an error.
        mView.showLoadingDialog();

        Integer userId = mView.getUserId();
        Integer orderId = mView.getOrderId();
        mOutingBusinessService.getUninstallDetail(userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UninstallDetailBean>() {
                    @Override
                    public void accept(UninstallDetailBean uninstallDetailBean) throws Exception {
                        mView.hideLoadingDialog();

                        // The state is compared as a string. StringUtils.equals returns false for
                        // a null state, which sends that case to the toast branch.
                        if (StringUtils.equals(uninstallDetailBean.getState(), "200")) {
                            mView.getSuccess(uninstallDetailBean);
                        } else {
                            ToastUtils.showShort(uninstallDetailBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        // Any thrown error, including a parse failure, shows the same generic
                        // network message. The throwable itself is only logged.
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void receiveOrder() {
        mView.showLoadingDialog();

        Integer userId = mView.getUserId();
        Integer orderId = mView.getOrderId();
        Integer orderType = mView.getOrderType();
        String userName = mView.getUserName();
        // The service takes orderType before orderId, unlike the order in which they are read from
        // the view.
        mOutingBusinessService.receiveOrder(userId, orderType, orderId, userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ReceiveOrderBean>() {
                    @Override
                    public void accept(ReceiveOrderBean receiveOrderBean) throws Exception {
                        mView.hideLoadingDialog();

                        if (StringUtils.equals(receiveOrderBean.getState(), "200")) {
                            mView.receiveSuccess();
                        } else {
                            ToastUtils.showShort(receiveOrderBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void commitOrder() {
        mView.showLoadingDialog();

        Integer userId = mView.getUserId();
        Integer orderId = mView.getOrderId();
        String constructionResult = mView.getConstructionResult();
        String remark = mView.getRemark();
        // The list must be non-null, since isEmpty is called on it directly.
        List<String> uninstallDeviceIdList = mView.getUninstallDeviceIdList();
        // comma-separated device ids, without a trailing comma
        String ids = "";
        // An empty list leaves ids as an empty string. For example, ["a","b"] builds "a,b," and
        // the substring trims it to "a,b".
        if (!uninstallDeviceIdList.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String id : uninstallDeviceIdList) {
                builder.append(id).append(",");
            }
            String fullIds = builder.toString();
            ids = fullIds.substring(0, fullIds.length() - 1);
        }

        // The last three arguments are always sent as empty strings.
        mOutingBusinessService.commitUninstall(userId, orderId, constructionResult, remark, ids, "", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();

                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            mView.commitSuccess();
                        }
                        // Unlike the other two actions, the server's desc is shown on both success
                        // and failure.
                        ToastUtils.showShort(usualBean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onStart() {

    }

    /**
     * Clears both references, so any request method called after this dereferences null.
     */
    @Override
    public void onDestroy() {
        mOutingBusinessService = null;
        mView = null;
    }

    private void initService() {
        // The service is fetched once, at construction, and reused by every request until
        // onDestroy.
        mOutingBusinessService = NetWorkApi.getOutingBusinessService();
    }
}
