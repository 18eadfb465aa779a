/*
 * Connects the add-link form to its presenter: the view supplies the user, invoice record and fee
 * ids and the amount, and is told when the link is saved.
 */
package com.obdazo.func.invoice.apply;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

public interface AssociateChargeContract {

    interface View extends BaseView<Presenter> {

        Integer getUserId();

        Integer getInvoiceRecordId();

        Integer getFeeId();

        Double getAmount();

        void associateSuccess();
    }

    interface Presenter extends BasePresenter {

        void associateCharge();
    }
}
