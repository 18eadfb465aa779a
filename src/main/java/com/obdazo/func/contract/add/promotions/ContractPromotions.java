/*
 * Contract between the screen listing a contract's joined promotions and its presenter: the view
 * supplies the ids and shows rows, and the presenter fetches the pages.
 */
package com.obdazo.func.contract.add.promotions;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetAttenedContractPromotionsBean;

import java.util.List;

interface ContractPromotions {
    interface View extends BaseView<Presenter> {
        Integer getUserId();

        Integer getContractId();

        void refreshList(List<GetAttenedContractPromotionsBean.ListBean> list);

        void loadMoreData(List<GetAttenedContractPromotionsBean.ListBean> list);
    }

    interface Presenter extends BasePresenter {
        /**
         * With isLoadMore false the result goes to refreshList; with true it goes to loadMoreData.
         */
        void getJoinedPromotions(boolean isLoadMore);
    }
}
