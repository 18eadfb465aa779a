/*
 * Looks up contracts for the charge flow from the text typed in the view and the view's company
 * id. It hands any non-empty result back to the view. The constructor registers itself with the
 * view and takes the view's lifecycle transformer once, so every request shares it. The request
 * runs on the IO scheduler and the result is handled on the main thread. onDestroy drops the view
 * and service, so nothing should call getContractList after it.
 */
package com.obdazo.func.charge.add.base;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.charge.ChargeService;
import com.obdazo.data.remote.charge.GetContractListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 收费 - 查找合同
 */
public class SearchContractPresenter implements SearchContractContract.Presenter {

    private SearchContractContract.View mView;
    private ChargeService mService;
    /**
     * Final and read from the view in the constructor; compose(mLifecycle) ties each request's
     * subscription to that lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    public SearchContractPresenter(SearchContractContract.View view) {
        mView = view;
        // setPresenter comes first, so the view already knows its presenter before it is asked for
        // its lifecycle.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getChargeService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getContractList() {
        String input = mView.getInputContent();

        // 未输入内容时不查询
        if (StringUtils.isEmpty(input)) {
            return;
        }
        Integer companyId = mView.getCompanyId();

        mService.getContractList(input, companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetContractListBean>() {
                    @Override
                    public void accept(GetContractListBean bean) throws Exception {
                        // The status is compared as the string "200". Any other value, null
                        // included, shows the server's desc as a toast.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<GetContractListBean.ListBean> list = bean.getList();
                            // For a null or empty list only the no-data toast is shown.
                            // setContractList is not called, so the view keeps whatever list it
                            // showed before.
                            if (list == null || list.isEmpty()) {
                                ToastUtils.showShort(R.string.desc_no_data);
                                return;
                            }
                            mView.setContractList(list);
                        } else {
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are logged in full, but the user sees only the generic
                        // network-error toast.
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }
}
