/*
 * Pairs the bill detail view with its presenter. The view supplies a user id and a bill id and
 * displays a billing record, and the presenter fetches that record.
 */
package com.obdazo.func.contract.executing.bill;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetBillDetailBean;

/**
 * 账单详情
 */
public interface BillDetailContract {

    interface View extends BaseView<Presenter> {

        Integer getUserId();
        Integer getBillId();

        void setData(GetBillDetailBean.ContractBillingRecordBean recordBean);
    }

    interface Presenter extends BasePresenter {

        void getBillDetail();
    }
}
