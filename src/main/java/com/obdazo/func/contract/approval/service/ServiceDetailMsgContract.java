/*
 * Pairs a view that supplies a contract service id and shows the loaded service details with a
 * presenter that loads them through getServiceMsg.
 */
package com.obdazo.func.contract.approval.service;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetContractServiceDetailBean;

public interface ServiceDetailMsgContract {
    interface View extends BaseView<Presenter> {
        Integer getContractServiceId();
        void setData(GetContractServiceDetailBean.ContractServiceBeanBean s);
    }

    interface Presenter extends BasePresenter {
        void getServiceMsg();
    }
}
