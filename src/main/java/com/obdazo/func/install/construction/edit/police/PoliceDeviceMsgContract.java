/*
 * Pairs the police-device form screen with its presenter: the view exposes the ids and entered
 * values and accepts loaded details, pick lists and the save result, while the presenter loads,
 * saves and fetches the choice lists.
 */
package com.obdazo.func.install.construction.edit.police;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.GetDeviceModelBean;
import com.obdazo.data.remote.install.GetDeviceNameBean;
import com.obdazo.data.remote.install.PoliceDeviceDetailMsgBean;

import java.util.List;

public interface PoliceDeviceMsgContract {

    interface View extends BaseView<Presenter> {
        Integer getDeviceId();

        Integer getCustomerId();

        String getDeviceName();

        String getDeviceModel();

        String getDeviceAmount();

        /**
         * Status and ownership come back as numeric codes rather than the labels the user sees.
         */
        Integer getDeviceStatus();

        Integer getDeviceOwnership();

        void saveSuccess();

        void setPoliceDeviceMsg(PoliceDeviceDetailMsgBean.BjsbBean bean);

        void setDeviceNameList(List<GetDeviceNameBean.ListBean> list);

        void setDeviceModelList(List<GetDeviceModelBean.ListBean> list);
    }

    interface Presenter extends BasePresenter {
        /**
         * Loads the stored details of the current device; saveZoneMsg writes the form back.
         */
        void getZoneMsg();

        void saveZoneMsg();

        void getDeviceNameList();

        void getDeviceModelList();
    }
}
