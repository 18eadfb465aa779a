/*
 * Links the per-person police report screen with its presenter: the view supplies the time range
 * and worker filter and receives rows, and the presenter fetches them.
 */
package com.obdazo.func.report.police.person;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.report.police.PoliceReportListBean;

import java.util.List;

public interface PersonReportListContract {

    interface View extends BaseView<Presenter> {

        /**
         * Replaces the rows currently shown with the given list.
         */
        void setReportList(List<PoliceReportListBean.ListBean> list);

        String getStartTime();

        String getEndTime();

        Integer getWorkerId();
    }

    interface Presenter extends BasePresenter {

        void getPersonReportList();
    }
}
