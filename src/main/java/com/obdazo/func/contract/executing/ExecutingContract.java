/*
 * Declares the view and presenter pair for a contract list screen. The view supplies the filter
 * values (company, customer name, contract number, user, state) and takes result pages, either
 * replacing its list or appending to it, and the presenter fetches a page when asked.
 */
package com.obdazo.func.contract.executing;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.ContractListBean;

import java.util.List;

public interface ExecutingContract {
    interface View extends BaseView<Presenter>{
        Integer getCompanyId();

        String getCustomerName();

        String getContractNum();

        Integer getUserId();

        Integer getContractState();

        void refreshList(List<ContractListBean.ListBean> data);

        void loadMoreData(List<ContractListBean.ListBean> data);

    }

    interface Presenter extends BasePresenter{
        void getExecutingContractList(boolean isLoadMore);
    }
}
