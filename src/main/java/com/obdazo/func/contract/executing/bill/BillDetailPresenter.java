/*
 * Fetches one billing record for the view's user id and bill id and passes it to the view. The
 * constructor registers with the view and takes the fragment's lifecycle transformer, which the
 * request uses through compose. The request runs on the IO scheduler, and the callbacks run on the
 * main thread. Each callback hides the loading dialog before showing data or a message.
 */
package com.obdazo.func.contract.executing.bill;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetBillDetailBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 账单详情
 */
public class BillDetailPresenter implements BillDetailContract.Presenter {

    private BillDetailContract.View mView;
    private final LifecycleTransformer mLifecycle;

    private ContractService mService;


    public BillDetailPresenter(BillDetailContract.View view) {
        this.mView = view;
        mView.setPresenter(this);

        // The lifecycle transformer is read once at construction and applied to every later
        // request.
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    private void initService() {

        mService = NetWorkApi.getContractService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getBillDetail() {

        // Both callbacks hide this dialog, so it stays up only while the request is in flight.
        mView.showLoadingDialog();

        Integer userId = mView.getUserId();
        Integer billId = mView.getBillId();

        // The ids are read from the view when the call is made, so they reflect the view's
        // arguments at that moment.
        mService.getBillDetail(userId, billId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetBillDetailBean>() {
                    @Override
                    public void accept(GetBillDetailBean bean) throws Exception {

                        mView.hideLoadingDialog();

                        String state = bean.getState();
                        // Only the text "200" counts as success. Any other state, including null,
                        // toasts the server's desc.
                        if (StringUtils.equals(state, "200")) {

                            GetBillDetailBean.ContractBillingRecordBean recordBean = bean.getContractBillingRecord();
                            // The record is handed to setData unchecked, which then sets the
                            // amount and replaces the site list.
                            mView.setData(recordBean);
                        } else {
                            // 失败
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // A network or parsing error hides the dialog, logs the throwable and
                        // shows the generic network error string.
                        mView.hideLoadingDialog();

                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onDestroy() {

        // Releases the view and service, so getBillDetail must not run after this.
        mView = null;
        mService = null;
    }
}
