/*
 * Pairs the category picker screen with its presenter. The presenter loads categories with their
 * products and saves the chosen services. The view supplies the user, company and site ids and the
 * selected counts, and receives the data and the save result.
 */
package com.obdazo.func.contract.site.service;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetServiceCategoryAndProductBean;
import com.obdazo.data.remote.contract.PostSiteServiceBean;

import java.util.List;

public interface SiteMoreServiceContract {
    interface View extends BaseView<Presenter> {

        void setData(List<GetServiceCategoryAndProductBean.ListBean> list);

        List<PostSiteServiceBean.ServicesBean> getSelectedServiceList();

        Integer getUserId();

        Integer getCompanyId();

        Integer getSiteId();

        void saveSuccess();
    }

    interface Presenter extends BasePresenter {
        void getServiceCategoryAndProduct();

        void saveAddedServiceMsg();
    }
}
