/*
 * Declares the interfaces shared by the repair-list fragments and presenters: the presenter loads
 * the list when asked, and the view supplies the start and end times and receives the rows.
 */
package com.obdazo.func.report.repair.completed;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.report.repair.RepairingListBean;

import java.util.List;

public interface RepairingListContract {
    interface Presenter extends BasePresenter {
        void getRepairingList();

    }

    interface View extends BaseView<Presenter> {
        String getEndTime();

        String getStartTime();

        void setReportList(List<RepairingListBean.ListBean> reportList);
    }
}
