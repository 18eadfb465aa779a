/*
 * Defines the two sides of the contract basic-info form. The view exposes each form value through
 * a getter and accepts server results through setters, and the presenter offers four requests that
 * read those getters. getRenewer depends on a renew department being chosen first, because it
 * reads getRenewDeptId.
 */
package com.obdazo.func.contract.add.base;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetBaseMsgBean;
import com.obdazo.data.remote.contract.GetRenewDeptBean;
import com.obdazo.data.remote.contract.GetRenewerBean;

import java.util.List;

/**
 * @description:基本信息
 */

public interface BaseMsgContract {
    interface View extends BaseView<Presenter> {

        Integer getContractId();

        Integer getUserId();

        Integer getCompanyId();

        String getContractNum();

        /**
         * The department id filters the renewer list and is also saved as part of the basic info.
         */
        Integer getRenewDeptId();

        Integer getRenewerId();

        Double getClaimAmount();

        String getContractName();

        String getContractPrincipal();

        String getSalesmanName();

        String getIDNum();

        String getPhone();

        String getBusinessUnit();


        String getContractExpirationDate();


        String getContractStartDate();

        String getContractEndDate();

        Integer getSettlementMethod();

        Integer getPrepaymentPeriod();

        String getPrepaymentPeriodUnit();

        String getBillingMonth();

        String getBillingDate();

        /*
         *
         * 请求接口获得的信息
         *
         */

        void setBaseMsg(GetBaseMsgBean.ContractBean baseMsg);

        void setRenewDeptData(List<GetRenewDeptBean.ListBean> renewDeptData);

        void setRenewerData(List<GetRenewerBean.ListBean> renewerData);

        /**
         * Called only when the save response state is "200", with the contract id that response
         * carries.
         */
        void commitSuccess(Integer contractId);
    }

    interface Presenter extends BasePresenter {


        void getBaseMsg();

        void getRenewDept();

        void getRenewer();

        /**
         * Reads every form getter at call time and sends the values in a single request.
         */
        void commitBaseMsg();
    }
}
