/*
 * Defines the contract between the form that collects a charge's base details and the presenter
 * that submits them: the view exposes each field and id, and receives the new charge id through
 * updateSuccess.
 */
package com.obdazo.func.charge.add.base;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

public interface AddChargeBaseMsgContract {

    interface Presenter extends BasePresenter {

        void commitChargeBaseMsg();

    }

    interface View extends BaseView<Presenter> {

        Integer getUserId();

        Integer getContractId();

        Integer getCompanyId();

        String getBankName();

        String getBankSerialNum();

        Double getChargeAmount();

        String getChargeDate();

        String getRemark();

        String getPrincipal();

        String getContractNum();

        String getUploadPicIds();

        void updateSuccess(int chargeId);
    }

}
