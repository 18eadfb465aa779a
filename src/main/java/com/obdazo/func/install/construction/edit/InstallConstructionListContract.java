/*
 * Pairs a list screen, which receives a list and supplies a customer id, with a presenter that
 * offers four list loads: alarm zones, video zones, police devices and video devices.
 */
package com.obdazo.func.install.construction.edit;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

import java.util.List;

/**
 * 施工量化表列表页面
 */
public interface InstallConstructionListContract {
    interface View extends BaseView<Presenter> {
        void setData(List list);

        Integer getCustomerId();
    }

    interface Presenter extends BasePresenter {
        void getAlarmZoneList();

        void getVideoZoneList();

        void getPoliceDeviceList();

        void getVideoDeviceList();
    }
}
