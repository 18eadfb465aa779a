/*
 * Pairs the joined-promotions list screen with its presenter, which pages through results and
 * hands them back either as a fresh list or as an appended page.
 */
package com.obdazo.func.contract.site.promotions;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetAttendedSitePromotionsListBean;

import java.util.List;

public interface PromotionsContract {

    interface View extends BaseView<Presenter> {

        void refreshList(List<GetAttendedSitePromotionsListBean.ListBean> listBeans);

        void loadMoreData(List<GetAttendedSitePromotionsListBean.ListBean> listBeans);

        Integer getUserId();

        Integer getSiteId();
    }

    interface Presenter extends BasePresenter{
        /**
         * Passing false restarts at page 1.
         */
        void getJoinedPromotions(boolean loadMore);
    }

}
