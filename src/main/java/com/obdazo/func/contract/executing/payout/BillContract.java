/*
 * Pairs the bill screen with its presenter. The view hands over its form inputs and the selected
 * items, accepts site data and a commit result. The presenter exposes reload-totals and commit.
 */
package com.obdazo.func.contract.executing.payout;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.BillBean;

import java.util.List;

interface BillContract {

    interface View extends BaseView<Presenter> {

        Integer getUserId();

        Integer getContractId();

        Integer getPaymentMethod();

        String getDeadline();

        Integer getServiceDaysRemaining();

        Double getPrepaymentTime();

        String getUnit();

        void setData(List<BillBean.SitesBean> data);

        Double getBillAmount();

        List<BillBean.SitesBean> getSelectedBill();

        void commitSuccess();
    }

    interface Presenter extends BasePresenter {

        void getTotalAmount();

        void commit();
    }
}
