/*
 * Pairs the presenter and view of the video zone form. The presenter loads a zone, saves it, and
 * fetches device name and model choices. The view exposes the form's ids and field text as getters
 * and receives results through its setters and saveSuccess.
 */
package com.obdazo.func.install.construction.edit.video;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.GetDeviceModelBean;
import com.obdazo.data.remote.install.GetDeviceNameBean;
import com.obdazo.data.remote.install.VideoZoneDetailBean;

import java.util.List;

public interface VideoZoneMsgContract {

    interface Presenter extends BasePresenter {

        void getZoneMsg();

        void saveZoneMsg();

        void getDeviceNameList();

        void getDeviceModelList();
    }

    interface View extends BaseView<Presenter> {

        Integer getAreaId();

        Integer getCustomerId();

        String getAreaNum();

        String getInstallPosition();

        String getMonitoringArea();

        String getDeviceName();

        String getDeviceModel();

        /**
         * The quantity comes back as raw text, and the presenter parses it to an integer before
         * saving.
         */
        String getDeviceAmount();

        String getLinkArea();

        String getRemark();

        void saveSuccess();

        void setDeviceNameList(List<GetDeviceNameBean.ListBean> deviceNameList);

        void setDeviceModelList(List<GetDeviceModelBean.ListBean>  deviceModelList);

        void setVideoZoneMsg(VideoZoneDetailBean.FqzlspBean fqzlspBean);
    }
}
