/*
 * Pairs a view and a presenter for adding more single products to a site. The view supplies ids
 * from its arguments and the picked items, the presenter loads the categories and saves the picks,
 * and the view shows the list or leaves after a save.
 */
package com.obdazo.func.contract.site.single;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetSingleProductCategoryAndProductBean;
import com.obdazo.data.remote.contract.PostSingleProductBean;

import java.util.List;

public interface SiteAddMoreSingleProductContract {
    interface View extends BaseView<Presenter> {
        Integer getUserId();

        Integer getCompanyId();

        Integer getSiteId();

        Integer getContractId();

        Integer getSource();

        void setData(List< GetSingleProductCategoryAndProductBean.ListBean> list);

        List<PostSingleProductBean.SingleItemsBean> getSelectedProductList();

        void saveSuccess();
    }

    interface Presenter extends BasePresenter {
        void getSingleProductList();

        void addSingleProducts();
    }
}
