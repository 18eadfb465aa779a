/*
 * Submits a charge's base details. commitChargeBaseMsg reads every field from the view, sends them
 * in one updateBaseMsg call, and passes the fee id to updateSuccess when the server answers with
 * state "200". The presenter registers itself with the view on construction and drops both view
 * and service in onDestroy, after which no submit may start.
 */
package com.obdazo.func.charge.add.base;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.charge.ChargeService;
import com.obdazo.data.remote.charge.UpdateChargeBaseMsgBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddChargeBaseMsgPresenter implements AddChargeBaseMsgContract.Presenter {

    private AddChargeBaseMsgContract.View mView;
    private ChargeService mService;
    private final LifecycleTransformer mFragmentLifecycle;

    public AddChargeBaseMsgPresenter(AddChargeBaseMsgContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);

        this.mFragmentLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getChargeService();
    }

    @Override
    public void commitChargeBaseMsg() {
        // The loading dialog is shown first and hidden in both callbacks, so every outcome closes
        // it.
        mView.showLoadingDialog();

        // All values are read on the main thread before the request is built. Nulls from the view,
        // such as an empty amount or a date left at its literal text, are passed on unchanged. The
        // principal and contract number the view offers are not read here.
        Integer userId = mView.getUserId();
        Integer contractId = mView.getContractId();
        Integer companyId = mView.getCompanyId();
        String bankName = mView.getBankName();
        String bankSerialNum = mView.getBankSerialNum();
        Double actualRrice = mView.getChargeAmount();
        String chargeTime = mView.getChargeDate();
        String remark = mView.getRemark();
        String uploadPicIds = mView.getUploadPicIds();

        // The arguments follow the service's parameter order, which differs from the order in
        // which the values were read, so keep that order when adding a field.
        mService.updateBaseMsg(userId, contractId, companyId, uploadPicIds, chargeTime, bankName, bankSerialNum,
                actualRrice, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragmentLifecycle)
                .subscribe(new Consumer<UpdateChargeBaseMsgBean>() {
                    @Override
                    public void accept(UpdateChargeBaseMsgBean bean) throws Exception {
                        mView.hideLoadingDialog();

                        // Any other state, including null, shows the server's description as a
                        // toast and leaves the form open.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            mView.updateSuccess(bean.getFeeId());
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
}
