/*
 * Pairs the add-service screen with its presenter: the view supplies ids, the selected service ids
 * and display callbacks, and the presenter loads the catalogue and saves the selection.
 */
package com.obdazo.func.contract.add.service;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetServiceCategoryAndProductBean;

import java.util.List;

public interface AddServiceContract {

    interface View extends BaseView<Presenter> {

        Integer getUserId();

        Integer getCompanyId();

        Integer getContractId();

        void setData(List<GetServiceCategoryAndProductBean.ListBean> list);

        String getServiceIds();

        void saveSuccess();
    }

    interface Presenter extends BasePresenter {

        void getServiceCategoryAndProduct();

        void saveAddedServiceMsg();
    }
}
