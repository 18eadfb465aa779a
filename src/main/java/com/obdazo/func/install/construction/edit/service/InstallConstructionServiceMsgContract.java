/*
 * Pairs the service-message screen with its presenter. The view supplies ids and form values and
 * receives the loaded fwxx data and the save result, while the presenter offers one load and one
 * save.
 */
package com.obdazo.func.install.construction.edit.service;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.ServiceBean;

public interface InstallConstructionServiceMsgContract {
    interface View extends BaseView<Presenter> {
        Integer getCustomerId();

        Integer getServiceId();

        String getCompletionDate();

        String getOrderedArmingTime();

        String getOrderedDisarmTime();

        void setCustomerMsg(ServiceBean.FwxxBean fwxxBean);

        void saveSuccess();
    }

    interface Presenter extends BasePresenter {
        void getCustomerServiceMsg();

        void saveServiceMsg();
    }
}
