/*
 * Splits a form screen into a View and a Presenter. The View exposes each field's current text and
 * two ids, and receives option lists, a loaded record and a save notice. Presenter methods take no
 * arguments and read every input back through the View's getters.
 */
package com.obdazo.func.install.construction.edit.alarm;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.AlarmZoneDetailBean;
import com.obdazo.data.remote.install.GetDeviceModelBean;
import com.obdazo.data.remote.install.GetDeviceNameBean;
import com.obdazo.data.remote.install.InstallUserfulMsgBean;

import java.util.List;

public interface AlarmZoneMsgContract {

    interface View extends BaseView<Presenter> {

        Integer getAreaId();

        Integer getCustomerId();

        String getAreaNum();

        String getAreaType();

        String getZonePosition();

        String getDeviceName();

        String getDeviceModel();

        /**
         * Returned as raw text; the presenter parses it to an integer and rejects text that does
         * not parse.
         */
        String getDeviceAmount();

        String getRemark();

        void setAreaZoneTypeList(List<InstallUserfulMsgBean.ListBean> lists);

        void setAlarmZoneMsg(AlarmZoneDetailBean.FqzlBean zlBean);

        void saveSuccess();

        void setDeviceNameList(List<GetDeviceNameBean.ListBean> lists);

        void setDeviceModelList(List<GetDeviceModelBean.ListBean> lists);
    }

    interface Presenter extends BasePresenter {

        void getZoneMsg();

        void saveZoneMsg();

        void getAlarmZoneType();

        void getDeviceNameList();

        void getDeviceModelList();
    }
}
