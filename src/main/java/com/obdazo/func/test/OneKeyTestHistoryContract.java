/*
 * Pairs the history screen's view with its presenter. The view supplies the user id, customer name
 * and phone number for the query and receives the resulting list; the presenter's only call is
 * getTestHistory.
 */
package com.obdazo.func.test;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.test.OneKeyTestHistoryBean;

import java.util.List;

public interface OneKeyTestHistoryContract {
    interface View extends BaseView<Presenter> {
        Integer getUserId();

        String getCustomerName();

        String getPhoneNum();

        void setHistoryData(List<OneKeyTestHistoryBean.ListBean> list);
    }

    interface Presenter extends BasePresenter {
        void getTestHistory();
    }
}
