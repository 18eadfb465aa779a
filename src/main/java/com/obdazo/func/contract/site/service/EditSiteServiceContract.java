/*
 * Defines the two-way link for editing one site service: the presenter reads ids, unit and edited
 * values through the view's getters, and pushes loaded details back through one of two setters,
 * chosen by the service's unit.
 */
package com.obdazo.func.contract.site.service;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetTimeServiceMsgBean;
import com.obdazo.data.remote.contract.GetTimesServiceMsgBean;

public interface EditSiteServiceContract {

    interface View extends BaseView<Presenter> {
        /**
         * 更新数据成功后调用
         */
        void updateSuccess();

        Integer getUserId();

        Integer getServiceId();

        Integer getCustomerId();

        String getUnit();

        Integer getStatus();

        String getOpeningTime();

        String getStartTime();

        String getEndTime();

        String getDeadline();

        Integer getPaymentStatus();

        void setTimeServiceMsg(GetTimeServiceMsgBean.CustomerServiceBean customerServiceBean);

        void setTimesServiceMsg(GetTimesServiceMsgBean.CustomerSingleServiceBean customerSingleServiceBean);
    }

    interface Presenter extends BasePresenter {
        void getFilledServiceMsg();

        /**
         * Sends the view's current getter values as one update; success is reported back through
         * updateSuccess.
         */
        void commitServiceMsg();
    }
}
