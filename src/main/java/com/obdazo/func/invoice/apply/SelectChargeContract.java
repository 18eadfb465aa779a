/*
 * Pairs the charge-picking screen with its presenter. The view hands over the current rows and
 * every query filter, and the presenter fetches pages and pushes them back through refreshList or
 * loadMoreData.
 */
package com.obdazo.func.invoice.apply;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.invoice.GetChargeBean;

import java.util.List;

public interface SelectChargeContract {
    interface View extends BaseView<Presenter> {

        void refreshList(List<GetChargeBean.ListBean> list);

        void loadMoreData(List<GetChargeBean.ListBean> list);

        Integer getUserId();

        Integer getContractId();

        String getContractName();

        String getContractNum();

        Double getMinAmount();

        Double getMaxAmount();

        String getBeginTime();

        String getEndTime();

        Integer getChargeMethod();
    }

    interface Presenter extends BasePresenter {

        /**
         * A false argument restarts from the first page and replaces the list. A true argument
         * fetches the next page and appends it.
         */
        void getChargeList(boolean isLoadMore);
    }
}
