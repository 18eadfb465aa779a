/*
 * Contract between the view and presenter of the screen that edits an installation order. The
 * presenter loads every area into the view and submits the edit. The view confirms it through
 * editSuccess.
 */
package com.obdazo.func.install.detail.contract;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.AllAreaBean;

import java.util.ArrayList;

public interface InstallDetailMsgEditContract {

    interface View extends BaseView<Presenter> {
        void setAreaList(ArrayList<AllAreaBean> list);
        void editSuccess();

        /**
         * Getters hand the form's current input to the presenter. Fees, amounts and flags come
         * back as raw strings, so any parsing or checking belongs to the caller.
         */
        int getProvinceCode();
        int getCityCode();
        String getAreaName();
        int getUserId();
        String getContractName();
        String getUserAccount();
        String getCustomerName();
        String getCustomerPhone();
        String getShopName();
        String getShopAddress();
        int getOrderId();
        String getServiceType();
        String getBussinessUnit();
        String getSalesManId();
        String getSalesManPhone();
        String getDeviceDetail();
        String getServiceMonth();
        String getTotalAmount();
        String getInstallType();
        String getIsOwn();
        String getInstallFee();
        String getOwnFee();
        String getLineFee();
        String getVideoServiceFee();
        String getAlarmServiceFee();
        String getOtherFee();
        String getClaimAmount();
        String getExcessState();
        String getCommitAgain();
        String getInstallRemark();
    }

    interface Presenter extends BasePresenter {
        void getAllArea();
        /**
         * Takes no arguments and reads its data through the getters above, so the form must be
         * filled before this is called.
         */
        void setDetailMsg();
    }
}
