/*
 * MVP contract for police order handling. The View supplies ids, user info and form text through
 * its getters and receives results through the success callbacks. The Presenter runs the detail,
 * teammates, receive, transfer, commit and route-upload actions.
 */
package com.obdazo.func.outing.police;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.outing.GetTeammatesBean;
import com.obdazo.data.remote.outing.PoliceDetailBean;

import java.util.List;

public interface PoliceContract {

    interface View extends BaseView<Presenter> {

        Integer getDeptId();

        Integer getOrderId();

        Integer getOrderType();

        Integer getUserId();

        String getUserName();

        String getSiteJudgement();

        String getDealContent();

        String getMistakeReason();

        String getSiteDesc();

        void getSuccess(PoliceDetailBean bean);

        void receiveSuccess();

        void setTeammates(List<GetTeammatesBean.ListBean> content);

        void transferSuccess();

        void commitSuccess();

        void uploadRouteSuccess();
    }

    interface Presenter extends BasePresenter {

        void getPoliceDetail();

        void getTeammates();

        void receiveOrder();

        /**
         * Takes the chosen teammate's name and id as arguments, alongside the View's getUserName
         * and getUserId getters.
         */
        void transferOrder(String userName, Integer userId);

        void commitOrder();

        void uploadTraceRecord(Integer orderId);
    }
}
