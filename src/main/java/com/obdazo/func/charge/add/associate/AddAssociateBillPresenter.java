/*
 * Submits one bill association. addAssociateBill shows a loading dialog, reads the user, charge
 * and bill ids and the amount from the view, and calls ChargeService.addAssociatedBill. The
 * request runs on the io scheduler and the result is handled on the main thread. The stream is
 * bound to the fragment lifecycle through the transformer taken from the view at construction. A
 * state of "200" calls associateSuccess; any other state shows the response's desc, and an error
 * is logged and shows the network error text.
 */
package com.obdazo.func.charge.add.associate;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.charge.ChargeService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddAssociateBillPresenter implements AddAssociateBillContract.Presenter {

    private AddAssociateBillContract.View mView;
    private ChargeService mService;
    private final LifecycleTransformer mLifecycle;

    public AddAssociateBillPresenter(AddAssociateBillContract.View view) {
        mView = view;
        // Registers with the view first, so the view's mPresenter is set as soon as this
        // constructor runs.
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
    public void onDestroy() {
        // Called from the fragment's onDestroyView; both fields are null afterwards.
        mView = null;
        mService = null;
    }

    @Override
    public void addAssociateBill() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer chargeId = mView.getChargeId();
        Integer billId = mView.getBillId();
        Double amount = mView.getAmount();

        mService.addAssociatedBill(userId, chargeId, billId, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // StringUtils.equals compares the state text and treats a null state as
                        // unequal to "200".
                        if (StringUtils.equals(bean.getState(), "200")) {
                            mView.associateSuccess();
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
