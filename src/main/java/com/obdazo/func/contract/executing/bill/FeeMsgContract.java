/*
 * Declares a view and presenter pair for submitting a fee charge: the view supplies the user,
 * contract, bill ids, amount, remark, image paths and bank, and the presenter adds only commit.
 */
package com.obdazo.func.contract.executing.bill;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

import java.util.List;

interface FeeMsgContract {

    interface View extends BaseView<Presenter> {

        Integer getUserId();
        Integer getContractId();
        String getBillIds();
        Double getChargeAmount();
        String getRemark();
        List<String> getImagePathList();
        Integer getBankId();

        void commitSuccess();
    }

    interface Presenter extends BasePresenter {
        void commit();
    }
}
