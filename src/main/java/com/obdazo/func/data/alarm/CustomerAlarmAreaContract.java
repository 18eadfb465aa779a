/*
 * Links the alarm zone list screen to its presenter: the presenter asks the view for the customer
 * id, loads that customer's zones and hands the list back through setData.
 */
package com.obdazo.func.data.alarm;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.data.CustomerAlarmAreaListBean;

import java.util.List;

public interface CustomerAlarmAreaContract {

    interface View extends BaseView<CustomerAlarmAreaContract.Presenter> {

        Integer getCustomerId();

        void setData(List<CustomerAlarmAreaListBean.ListBean> list);
    }

    interface Presenter extends BasePresenter {

        void getAlarmZoneList();
    }
}
