/*
 * Pairs a view that supplies the invoice application form values with a presenter whose
 * commitInvoiceMsg submits them. On success the presenter passes the saved request's id back
 * through saveSuccess.
 */
package com.obdazo.func.invoice.apply;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

public interface ApplyInvoiceMsgContract {
    /**
     * The getters use boxed return types, so any of them can return null.
     */
    interface View extends BaseView<ApplyInvoiceMsgContract.Presenter> {

        Integer getUserId();

        Integer getInvoiceId();

        Integer getCompanyId();

        Integer getInvoiceType();

        Integer getInvoiceAttribution();

        String getCompanyName();

        String getPayeeName();

        String getPayeeAddress();

        String getPayeePhoneNum();

        String getVATNum();

        String getBankName();

        String getBankAccount();

        String getRegisteredAddress();

        String getRegisteredPhoneNumber();

        Double getInvoiceAmount();

        Integer getReceivingMethod();

        /**
         * Called by the presenter once commitInvoiceMsg succeeds, with the saved request's id.
         */
        void saveSuccess(int invoiceId);

    }

    interface Presenter extends BasePresenter {

        void commitInvoiceMsg();
    }

}
