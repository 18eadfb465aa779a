/*
 * Declares the View and Presenter for a service-message screen: the View supplies device detail,
 * order and user ids, ownership and remarks, and accepts stored temporary values, a save-button
 * signal and a success callback.
 */
package com.obdazo.func.install.edler.contract;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.local.event.ServiceMsgTempBean;

public interface ElderInstallServiceMsgContract {
    interface View extends BaseView<Presenter> {

        String getDeviceDetail();

        void setTempValue(ServiceMsgTempBean serviceMsgTempBean);

        void commitServiceMsgSuccess();

        void showSaveButton();

        int getOrderId();

        int getUserId();

        String getIsOwn();

        String getRemarks();
    }

    interface Presenter extends BasePresenter {

        void setServiceMsg();

        void setSaveButtonState();

    }
}
