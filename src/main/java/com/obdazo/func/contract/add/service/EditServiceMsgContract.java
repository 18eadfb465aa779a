/*
 * Pairs the edit-service view with its presenter. The presenter reads ids and form values through
 * the View getters, pushes loaded details back with setData and reports a saved update through
 * updateSuccess. The View calls getServiceMsg to load and updateServiceMsg to save.
 */
package com.obdazo.func.contract.add.service;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetContractServiceDetailBean;

public interface EditServiceMsgContract {

    interface View extends BaseView<Presenter> {

        Integer getUserId();

        Integer getContractId();

        Integer getServiceId();

        Integer getContractServiceId();

        Integer getDiscount();

        Double getDiscountPrice();

        double getPurchaseQuantity();

        String getPurchaseUnit();

        double getGiveAwayQuantity();

        String getGiveAwayUnit();

        void updateSuccess();

        void setData(GetContractServiceDetailBean.ContractServiceBeanBean contractServiceBean);

    }


    interface Presenter extends BasePresenter {

        void getServiceMsg();

        void updateServiceMsg();

    }
}
