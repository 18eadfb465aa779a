/*
 * Pairs the install-statistics screen with its presenter: the view supplies the start and end date
 * filters and receives the counts the presenter loads.
 */
package com.obdazo.func.install.statistics;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.GetStatisticsBean;

public interface InstallStatisticsContract {
    interface View extends BaseView<Presenter> {

        String getStartDate();

        String getEndDate();

        void setStatisticsData(GetStatisticsBean bean);
    }

    interface Presenter extends BasePresenter{

        void getStatisticsData();
    }
}
