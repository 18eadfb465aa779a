/*
 * Defines the two halves of the invoice add-or-edit screen. The View exposes each form value as a
 * getter and receives results. The Presenter reads those getters to load or save an invoice. The
 * id and choice getters return Integer, so they can return null when no value is present.
 */
package com.obdazo.func.contract.add.invoice;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetInvoiceMsgBean;

/**
 * Description : 用于添加或修改发票信息的约定类 <br>
 */
public interface AddInvoiceMsgContract {
    interface View extends BaseView<AddInvoiceMsgContract.Presenter> {
        Integer getInvoiceId();

        Integer getUserId();

        Integer getContractId();

        Integer getInvoiceType();

        Integer getInvoiceAttribution();

        String getCompanyName();

        String getTaxpayerIdentificationNumber();

        String getVATCompanyName();

        String getVATTaxpayerIdentificationNumber();

        String getRegisteredAddress();

        String getRegisteredPhoneNumber();

        String getBankName();

        String getBankAccount();

        String getPayeeName();

        String getPayeePhone();

        String getPayeeAddress();

        /**
         * Called once the server accepts a save. The fragment posts a completion event and closes
         * the screen.
         */
        void saveSuccess();

        void setData(GetInvoiceMsgBean.InvoiceBean invoice);
    }

    interface Presenter extends BasePresenter {
        void getInvoiceMsg();

        void addInvoice();
    }
}
