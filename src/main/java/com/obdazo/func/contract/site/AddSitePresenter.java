/*
 * Submits the site record: commit reads the site and user ids from the view, sends them with a
 * type to the contract service and reports back through the view. The constructor attaches itself
 * to the view and takes the view's lifecycle transformer, so the view must be able to supply it at
 * construction time.
 */
package com.obdazo.func.contract.site;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

class AddSitePresenter implements AddSiteContract.Presenter {

    private AddSiteContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private ContractService mService;

    protected AddSitePresenter(AddSiteContract.View view) {
        this.mView = view;
        mView.setPresenter(this);

        // compose(mLifecycle) ties each request to the fragment's lifecycle, ending the stream
        // when that lifecycle calls for it.
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    private void initService() {

        mService = NetWorkApi.getContractService();
    }

    @Override
    public void commit(int type) {

        mView.showLoadingDialog();

        Integer siteId = mView.getSiteId();
        Integer userId = mView.getUserId();

        // siteId may be null for a new site; the request runs on the io scheduler and its result
        // is handled on the main thread, where the view can be touched.
        mService.commitSiteMsg(siteId, userId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();

                        // Only a state string equal to "200" counts as success; any other state
                        // shows the server's desc as a toast and keeps the screen open.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            mView.commitSuccess();
                        } else {

                            ToastUtils.showShort(bean.getDesc());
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
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // After this, commit must not be called again, since both mView and mService are null.
        mView = null;
        mService = null;
    }
}
