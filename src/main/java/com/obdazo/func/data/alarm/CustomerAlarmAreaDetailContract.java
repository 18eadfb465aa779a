/*
 * Links the alarm zone detail screen to its presenter: the presenter reads the zone id from the
 * view and returns the loaded zone record through setAlarmZoneMsg.
 */
package com.obdazo.func.data.alarm;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.data.CustomerAlarmAreaDetailBean;

public interface CustomerAlarmAreaDetailContract {

    interface View extends BaseView<Presenter> {

        Integer getAreaId();

        void setAlarmZoneMsg(CustomerAlarmAreaDetailBean.FqzlBean bean);
    }

    interface Presenter extends BasePresenter {

        void getZoneMsg();
    }
}
