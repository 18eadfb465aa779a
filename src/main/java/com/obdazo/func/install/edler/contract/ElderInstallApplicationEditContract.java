/*
 * Declares the two sides of the screen for editing an elder install order. The View hands over
 * every editable value through getters and takes in loaded order data, the area tree, a reject
 * reason and the success signal through setters. The Presenter exposes the three actions the
 * screen triggers: saving, loading areas and loading the order detail.
 */
package com.obdazo.func.install.edler.contract;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.AllAreaBean;
import com.obdazo.data.remote.install.InstallHistoricalOrderDetailBean;

import java.util.ArrayList;

public interface ElderInstallApplicationEditContract {

    interface View extends BaseView<Presenter> {

        String getInstallType();

        String getUserAccount();

        String getContractName();

        String getShopName();

        int getProvinceCode();

        int getCityCode();

        String getAreaName();

        String getShopAddress();

        String getCustomerName();

        String getCustomerPhone();

        String getSalesManId();

        String getSalesManPhone();

        String getBussinessUnit();

        String getServiceType();

        String getInstallRemark();

        int getExcessState();

        String getDeviceDetail();

        int getIsOwn();

        String getChangeCustomer();

        String getChangePhone();

        String getChangeAddress();

        String getChangeDeviceDetail();

        void editSuccess();

        void setAreaList(ArrayList<AllAreaBean> areaList);

        /**
         * Both loaded sections arrive as nested types of the same order-detail bean, so one detail
         * response can fill the install part and the service part separately.
         */
        void setInstallMsg(InstallHistoricalOrderDetailBean.InstallBean installBean);

        void setServiceMsg(InstallHistoricalOrderDetailBean.FwxxBean fwxxBean);

        int getIsCommitAgain();

        void setRejectReason(String rejectReason);

        int getOrderId();

        int getUserId();
    }

    /**
     * The View's getOrderId and getUserId tell these actions which order and user they concern.
     */
    interface Presenter extends BasePresenter {

        void saveOrderDetail();

        void getAllArea();

        void getOrderDetail();

    }
}
