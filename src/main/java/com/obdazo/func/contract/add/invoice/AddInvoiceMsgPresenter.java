/*
 * Loads an existing invoice into the view and submits the form to the contract service. The
 * constructor registers itself with the view, captures the view's lifecycle transformer and
 * fetches the service, so the view must already be able to supply these. Both requests run on the
 * io scheduler and deliver results on the main thread. A state of "200" counts as success; any
 * other state shows the server's description as a toast. onDestroy drops the view and service
 * references.
 */
package com.obdazo.func.contract.add.invoice;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetInvoiceMsgBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Description : 用于添加或修改发票信息的管理类 <br>
 */
public class AddInvoiceMsgPresenter implements AddInvoiceMsgContract.Presenter {

    private AddInvoiceMsgContract.View mView;
    private ContractService mService;
    /**
     * Captured once at construction. Only addInvoice uses it, to dispose the save request when the
     * fragment pauses.
     */
    private final LifecycleTransformer mLifecycle;

    public AddInvoiceMsgPresenter(AddInvoiceMsgContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {
        //不需要执行操作的方法
    }

    /**
     * After this mView is null; the invoice detail callbacks return early if a response still arrives.
     */
    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getInvoiceMsg() {
        // The fragment calls this only when its arguments hold a non-zero invoice id, so
        // getInvoiceId returns a real id here.
        mView.showLoadingDialog();
        Integer invoiceId = mView.getInvoiceId();
        mService.getInvoiceDetailMsg(invoiceId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GetInvoiceMsgBean>() {
            @Override
            public void accept(GetInvoiceMsgBean getInvoiceMsgBean) throws Exception {
                if (mView == null) {
                    return;
                }
                mView.hideLoadingDialog();
                String state = getInvoiceMsgBean.getState();
                if (StringUtils.equals(state, "200")) {
                    //返回数据成功
                    mView.setData(getInvoiceMsgBean.getInvoice());
                } else {
                    String error = getInvoiceMsgBean.getDesc();
                    ToastUtils.showShort(error);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (mView == null) {
                    return;
                }
                mView.hideLoadingDialog();
                LogUtils.e(throwable);
                ToastUtils.showShort(R.string.desc_network_error);
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addInvoice() {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer contractId = mView.getContractId();
        Integer invoiceId = mView.getInvoiceId();
        Integer invoiceAttribution = mView.getInvoiceAttribution();
        Integer invoiceType = mView.getInvoiceType();
        String companyName = null;
        String taxpayerIdentificationNumber = null;
        // Type 0 takes the company fields, which the view returns only for attribution 1, so a
        // personal common invoice sends null for both. Any other type takes the VAT inputs.
        if (invoiceType == 0) {
            companyName = mView.getCompanyName();
            taxpayerIdentificationNumber = mView.getTaxpayerIdentificationNumber();
        } else {
            companyName = mView.getVATCompanyName();
            taxpayerIdentificationNumber = mView.getVATTaxpayerIdentificationNumber();
        }

        String receiptName = mView.getPayeeName();
        String receiptPhone = mView.getPayeePhone();
        String receiptAddr = mView.getPayeeAddress();
        // The bank-name input is sent as bankAccount and the account input as bankAccountNumber.
        // setData uses the same mapping in reverse.
        String bankAccount = mView.getBankName();
        String bankAccountNumber = mView.getBankAccount();
        String registeredPhone = mView.getRegisteredPhoneNumber();
        String registeredAddress = mView.getRegisteredAddress();

        // invoiceId is null for a new invoice and the loaded id when editing. The same service
        // call is used in both cases.
        mService.saveOrEditInvoiceMsg(invoiceId, userId, contractId, invoiceAttribution,
                invoiceType, companyName, taxpayerIdentificationNumber, receiptName, receiptPhone,
                bankAccount, bankAccountNumber, receiptAddr, registeredAddress,
                registeredPhone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle).subscribe(new Consumer<UsualBean>() {
            @Override
            public void accept(UsualBean usualBean) throws Exception {
                // compose(mLifecycle) disposes this subscription when the fragment pauses, so
                // these callbacks run only while the view is active.
                mView.hideLoadingDialog();
                String state = usualBean.getState();
                if (StringUtils.equals(state, "200")) {
                    //添加数据成功
                    mView.saveSuccess();
                } else {
                    String error = usualBean.getDesc();
                    ToastUtils.showShort(error);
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

    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
