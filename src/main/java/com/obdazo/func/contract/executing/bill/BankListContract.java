/*
 * Pairs the bank list view with its presenter. The view supplies the company id and receives the
 * loaded entries, and the presenter fetches those entries.
 */
package com.obdazo.func.contract.executing.bill;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetBankListBean;

import java.util.List;

interface BankListContract {

    interface View extends BaseView<Presenter> {

        Integer getCompanyId();

        void setData(List<GetBankListBean.ListBean> list);
    }

    interface Presenter extends BasePresenter {

        void getBankList();
    }
}
