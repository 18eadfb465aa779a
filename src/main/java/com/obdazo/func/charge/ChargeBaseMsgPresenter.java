/*
 * Fetches one charge record over the network for the charge view. The constructor registers itself
 * with the view and takes the view's lifecycle transformer. getChargeMsg runs the request on the
 * IO scheduler and delivers the result on the main thread, then either hands the fee to setData or
 * shows a toast. onDestroy drops the view and service references.
 */
package com.obdazo.func.charge;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.charge.ChargeService;
import com.obdazo.data.remote.charge.GetChargeMsgBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChargeBaseMsgPresenter implements ChargeBaseMsgContract.Presenter {

    private ChargeBaseMsgContract.View mView;
    private ChargeService mService;
    /**
     * Comes from the view's getFragmentLifecycle and is applied to each request through compose.
     */
    private final LifecycleTransformer mLifecycle;

    public ChargeBaseMsgPresenter(ChargeBaseMsgContract.View mView) {
        this.mView = mView;
        // Registration comes before the lifecycle lookup; this call is how the view gets its
        // presenter reference.
        mView.setPresenter(this);
        mLifecycle = this.mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getChargeService();
    }

    @Override
    public void getChargeMsg() {
        mView.showLoadingDialog();
        Integer chargeId = mView.getChargeId();
        mService.getChargeMsg(chargeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetChargeMsgBean>() {
                    @Override
                    public void accept(GetChargeMsgBean getChargeMsgBean) throws Exception {
                        // Both consumers hide the loading dialog opened above before they act on
                        // the result.
                        mView.hideLoadingDialog();
                        // Only a state of "200", compared as text, counts as success. Any other
                        // state shows the server's desc text instead.
                        if (StringUtils.equals(getChargeMsgBean.getState(), "200")) {
                            mView.setData(getChargeMsgBean.getFee());
                        } else {
                            ToastUtils.showShort(getChargeMsgBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        // Network and parsing errors are logged and reported with one generic
                        // string resource.
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // The service is set only in the constructor, so after this call a new presenter is
        // needed.
        mView = null;
        mService = null;
    }
}
