/*
 * Pairs the progress-tracking list view with its presenter. The view supplies the user id, search
 * text and a filter type for requests and takes each page as either a replacement or an addition.
 * The presenter offers paged loading and a separate call for filter data.
 */
package com.obdazo.func.install.process;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.ProgressTrackingBean;

import java.util.List;

public interface InstallProgressTrackingContract {

    interface View extends BaseView<InstallProgressTrackingContract.Presenter> {

        void addHistoricalOrderes(List<ProgressTrackingBean.ListBean> result);

        void refreshHistoricalOrderes(List<ProgressTrackingBean.ListBean> result);

        Integer getUserId();

        String getSearchContent();

        Integer getFilterType();
    }

    interface Presenter extends BasePresenter {

        void getHistoricalOrder(boolean refresh, boolean loadMore);

        void getFilterData();
    }
}
