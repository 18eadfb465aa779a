/*
 * Contract for the service-information step. The view exposes the order and user ids, warranty
 * months, device detail and each fee as a string. The presenter refreshes the save button and
 * saves the service data, then signals commitServiceMsgSuccess. setTempValue restores previously
 * held values.
 */
package com.obdazo.func.install.apply.contract;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.local.event.ServiceMsgTempBean;

public interface InstallServiceMsgContract {

    interface View extends BaseView<Presenter> {

        // 获取订单编号
        int getOrderId();

        // 获取userId
        int getUserId();

        // 保修期
        String getServiceMonth();

        /**
         * 改号
         */
        String getDeviceDetail();

        /**
         * The ownership flag and all the fee fields below are returned as raw strings, so any
         * number parsing or empty-value handling belongs to the presenter.
         */
        String getIsOwn();

        String getOwnFee();

        String getInstallFee();

        String getAlarmServiceFee();

        String getVideoServiceFee();

        String getLineFee();

        String getOtherFee();

        String getTotalAmount();

        String getClaimAmount();

        /**
         * 更新保存按钮状态
         */
        void showSaveButton();

        /**
         * 提交成功
         */
        void commitServiceMsgSuccess();

        /**
         * Refills the form from a ServiceMsgTempBean holding temporarily saved service values.
         */
        void setTempValue(ServiceMsgTempBean serviceMsgTempBean);
    }

    interface Presenter extends BasePresenter {

        /**
         * 更新临时保存的按钮状态
         */
        void setSaveButtonState();

        /**
         * 保存服务信息
         */
        void setServiceMsg();
    }
}
