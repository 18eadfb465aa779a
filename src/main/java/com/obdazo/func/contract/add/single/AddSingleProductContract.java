/*
 * Pairs the single-product screen with its presenter. The View supplies the user, company and
 * contract ids plus the chosen product ids as one string, and receives the category list. The
 * Presenter loads that list and saves the choice.
 */
package com.obdazo.func.contract.add.single;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetSingleProductCategoryAndProductBean;

import java.util.List;

public interface AddSingleProductContract {
    interface View extends BaseView<Presenter> {

        void setData(List<GetSingleProductCategoryAndProductBean.ListBean> list);

        Integer getUserId();

        Integer getCompanyId();

        void saveSuccess();

        String getProductIds();

        Integer getContractId();
    }

    interface Presenter extends BasePresenter {
        void getProductCategoryAndProduct();

        void saveAddedProductMsg();
    }
}
