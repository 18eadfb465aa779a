/*
 * Contract for the base-information step of an install application. The view exposes form values
 * for change-number, excess-usage and general install data, plus area name and province and city
 * codes. The presenter loads old-customer order details and the full area list, which it pushes
 * back through setElderOrderDetail and setAreaList. It also saves base data for old or new orders
 * and refreshes the save-button state. The view is given the resulting order id through
 * setNewOrderId.
 */
package com.obdazo.func.install.apply.contract;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.local.BaseMsgTempBean;
import com.obdazo.data.remote.install.AllAreaBean;
import com.obdazo.data.remote.install.ElderInstallMsgBean;

import java.util.ArrayList;

public interface InstallBaseMsgContract {

    interface View extends BaseView<Presenter> {

        /**
         * 改号安装信息
         */
        String getCustomerName();

        String getChangePhone();

        String getChangeAddress();

        String getChangeDeviceDetail();

        String getChangeCustomer();

        String getUserAccount();

        String getCustomerPhone();

        String getAreaName();

        /**
         * Province and city codes are plain ints, so the interface has no null value for them; any
         * "unset" meaning is left to the implementing view.
         */
        int getProvinceCode();

        int getCityCode();

        String getServiceType();

        /**
         * 超使用安装信息
         */
        String getExcessState();

        String getContractName();

        String getSalesManId();

        String getSalesManPhone();

        /**
         * 安装信息
         */
        String getShopName();

        String getShopAddress();

        String getInstallType();

        String getInstallRemark();

        /**
         * 获取是否为重新提交数据
         */
        int getIsCommitAgain();

        void setNewOrderId(int orderId);

        /**
         * Restores temporarily held form values into the view from a BaseMsgTempBean.
         */
        void setTempValue(BaseMsgTempBean baseMsgTempBean);

        /**
         * 设置老客户订单详情数据
         *
         * @param elderOrderDetail
         */
        void setElderOrderDetail(ElderInstallMsgBean.CustomerBean elderOrderDetail);

        /**
         * 设置区域选择器数据
         *
         * @param areaList
         */
        void setAreaList(ArrayList<AllAreaBean> areaList);

        /**
         * 显示保存按钮
         */
        void showSaveButton();

        String getBussinessUnit();
    }

    /**
     * The two save methods share the same Javadoc; callers must pick the one that matches the
     * order being edited.
     */
    interface Presenter extends BasePresenter {

        /**
         * 获取老客户订单详情信息
         */
        void getOldOrderDetailMsg();

        /**
         * 设置保存按钮状态
         */
        void setSaveButtonState();

        /**
         * 保存基础信息
         */
        void setOldOrderBaseMsg();

        /**
         * 保存基础信息
         */
        void setNewOrderBaseMsg();

        /**
         * 获取全国区域信息
         */
        void getAllArea();
    }
}
