/*
 * Pairs the promotion-picking screen with its presenter: the view supplies user, site and selected
 * ids, and the presenter loads promotions and saves the choices.
 */
package com.obdazo.func.contract.site.promotions;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetSitePromotionsListBean;

import java.util.List;

public interface AddPromotionsContract {

    interface View extends BaseView<Presenter> {

        void saveSuccess();

        Integer getUserId();

        Integer getSiteId();

        void setData(List<GetSitePromotionsListBean.ListBean> listBeans);

        /**
         * Returns the selected promotion ids joined into one string for the save request.
         */
        String getServiceIds();
    }

    interface Presenter extends BasePresenter{
        void getPromotions();

        void addPromotions();
    }

}
