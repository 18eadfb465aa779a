/*
 * Pairs the bill-association presenter, which submits one association, with a view that supplies
 * the user, charge and bill ids and the amount, and is told when the association succeeds.
 */
package com.obdazo.func.charge.add.associate;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

public interface AddAssociateBillContract {
    interface Presenter extends BasePresenter {
        void addAssociateBill();
    }

    interface View extends BaseView<Presenter> {
        Integer getUserId();

        Integer getChargeId();

        Integer getBillId();

        Double getAmount();

        void associateSuccess();
    }
}
