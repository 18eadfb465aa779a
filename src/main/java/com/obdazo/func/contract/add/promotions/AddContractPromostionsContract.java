/*
 * Declares the view and presenter roles of the promotion-picking screen. The view supplies the ids
 * and the current selection and shows pages, and the presenter fetches pages and saves the choice.
 */
package com.obdazo.func.contract.add.promotions;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetContractPromotionsBean;

import java.util.List;

interface AddContractPromostionsContract {

    interface View extends BaseView<Presenter>{

        Integer getContractId();

        Integer getUserId();

        void refreshList(List<GetContractPromotionsBean.ListBean> list);

        void loadMoreData(List<GetContractPromotionsBean.ListBean> list);

        String getPromotions();

        void saveSuccess();
    }

    interface Presenter extends BasePresenter{

        void getPromotions(boolean loadMore);

        void addPromotions();
    }
}
