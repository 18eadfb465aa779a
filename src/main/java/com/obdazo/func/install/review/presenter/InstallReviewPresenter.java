/*
 * Fetches the current user's review orders of one type and hands the list to the view, using only
 * values the view supplies. The constructor links presenter and view, takes the view's lifecycle
 * transformer once and gets the install service. getReviewOrderByType then runs the request on the
 * IO scheduler and delivers the result on the main thread. Only a "200" state updates the list;
 * any other state toasts the server's description.
 */
package com.obdazo.func.install.review.presenter;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.install.InstallHistoricalOrderListBean;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.func.install.review.contract.InstallReviewContract;
import com.obdazo.utils.MLogUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InstallReviewPresenter implements InstallReviewContract.Presenter {
    private Context mContext;
    private InstallReviewContract.View mView;
    private InstallService mInstallService;
    /**
     * Read once from the view in the constructor and composed into the request, so its result is
     * dropped once the view's lifecycle ends.
     */
    private final LifecycleTransformer mLifecycle;


    public InstallReviewPresenter(Context context, InstallReviewContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getReviewOrderByType() {
        mView.showLoadingDialog();
        String orderType = mView.getOrderType();
        int userId = mView.getUserId();
        // The user id is sent as a string and the three trailing filters are null, so only user
        // and order type narrow the query.
        mInstallService.getHistoricalOrder(String.valueOf(userId), orderType, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<InstallHistoricalOrderListBean>() {
                    @Override
                    public void accept(InstallHistoricalOrderListBean bean) throws Exception {
                        // The loading dialog is hidden before the state is checked, so it closes
                        // on every response.
                        mView.hideLoadingDialog();
                        String state = bean.getState();
                        if (StringUtils.equals(state, "200")) {
                            List<InstallHistoricalOrderListBean.ListBean> list = bean.getList();
                            // An empty or null list clears the rows the view shows and logs.
                            if (list != null && !list.isEmpty()) {
                                mView.setOrdereData(list);
                            } else {
                                mView.setOrdereData(new ArrayList<InstallHistoricalOrderListBean.ListBean>());
                                MLogUtils.logInfo(mContext, mContext.getString(R.string.error_list_empty));
                            }
                        } else {
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request also hides the dialog, logs the throwable's text and
                        // shows a generic network-error toast.
                        mView.hideLoadingDialog();
                        MLogUtils.logInfo(mContext, "" + throwable);
                        ToastUtils.showShort(mContext.getString(R.string.desc_network_error));
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After this, both references are null.
        mView = null;
        mInstallService = null;
    }

    private void initService() {
        mInstallService = NetWorkApi.getInstallService();
    }
}
