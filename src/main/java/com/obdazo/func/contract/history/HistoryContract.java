/*
 * Pairs a contract-history list view, which supplies user and company ids and receives pages, with
 * a presenter that fetches those pages.
 */
package com.obdazo.func.contract.history;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.ContractListBean;

import java.util.List;

class HistoryContract {

    interface View extends BaseView<Presenter> {


        Integer getUserId();

        Integer getCompanyId();

        void refreshList(List<ContractListBean.ListBean> list);

        void loadMoreData(List<ContractListBean.ListBean> list);
    }


    interface Presenter extends BasePresenter {

        /**
         * false reloads page one into refreshList; true fetches the next page into loadMoreData.
         */
        void getHistoryContractList(boolean isLoadMore);
    }
}
