/*
 * Pairs the repair detail screen with its presenter. The view exposes the ids and form values a
 * request needs and receives the results of loading, receiving, committing, listing teammates and
 * transferring, while the presenter exposes those actions.
 */
package com.obdazo.func.outing.repair;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.outing.GetTeammatesBean;
import com.obdazo.data.remote.outing.RepairDetailBean;

import java.util.List;

public interface RepairContract {
    interface View extends BaseView<Presenter> {

        Integer getUserId();

        Integer getDeptId();

        String getUserName();

        Integer getOrderType();

        Integer getOrderId();

        String getErrorReason();

        String getSolveMethod();

        String getDealSituation();

        String getRepairType();

        void getSuccess(RepairDetailBean recordListBean);

        void receiveSuccess();

        void commitSuccess();

        void setTeammates(List<GetTeammatesBean.ListBean> teammates);

        void transferSuccess();
    }

    interface Presenter extends BasePresenter {
        //获取报修订单详情信息
        void getRepairDetail();

        //接单
        void receiveOrder();

        //提交订单
        void commitOrder();

        /**
         * View.setTeammates is the matching callback that takes the resulting list.
         */
        void getTeammates();

        /**
         * Takes the teammate picked in the transfer dialog; View.transferSuccess is the matching
         * callback.
         */
        void transferOrder(String userName, Integer userId);
    }
}
