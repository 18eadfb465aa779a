/*
 * Defines the two roles of the claim statistics screen: the view supplies the user id and date
 * range and shows the results, and the presenter runs the fetch.
 */
package com.obdazo.func.claim.statistics;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.claim.ClaimStatisticsBean;

public interface ClaimStatisticsContract {

    interface View extends BaseView<Presenter> {
        Integer getUserId();
        String getStartDate();
        String getEndDate();
        void setStatisticsData(ClaimStatisticsBean claimStatisticsBean);
    }

    interface Presenter extends BasePresenter {
        void getStatisticsData();
    }

}
