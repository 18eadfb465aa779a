/*
 * Loads and deletes a contract's invoice entries over the network for an InvoiceMsgContract.View.
 * Each request shows the loading dialog, runs on the io scheduler, delivers on the main thread and
 * is bound to the view's lifecycle transformer, and both its success and error paths hide the
 * dialog. A reply counts as success only when its state string equals "200"; otherwise its desc
 * text is shown as a toast. Transport errors are logged and answered with a generic network toast.
 */
package com.obdazo.func.contract.add.invoice;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetInvoiceListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InvoiceMsgPresenter implements InvoiceMsgContract.Presenter {

    private InvoiceMsgContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private ContractService mService;

    /**
     * Registers with the view first, then takes the view's lifecycle transformer and the contract
     * service; mLifecycle is final, so it is fetched only here.
     */
    public InvoiceMsgPresenter(InvoiceMsgContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getInvoiceList() {
        mView.showLoadingDialog();
        Integer contractId = mView.getContractId();
        mService.getInvoiceList(contractId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetInvoiceListBean>() {
                    @Override
                    public void accept(GetInvoiceListBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        // StringUtils.equals treats a null state as unequal to "200", so a reply
                        // without a state falls into the toast branch.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<GetInvoiceListBean.ListBean> list = bean.getList();
                            // A null or empty list skips setData, so any rows already shown stay
                            // as they are.
                            if (list != null && !list.isEmpty()) {
                                mView.setData(list);
                            }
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
    public void deleteInvoice(Integer id) {
        mView.showLoadingDialog();
        mService.deleteInvoice(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            // The toast below runs on success too, so the server's desc text
                            // appears after the row is removed.
                            mView.deleteSuccess();
                        }
                        ToastUtils.showShort(bean.getDesc());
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
        // Called from the fragment's onDestroyView after its super call; afterwards the presenter
        // holds neither the view nor the service.
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
