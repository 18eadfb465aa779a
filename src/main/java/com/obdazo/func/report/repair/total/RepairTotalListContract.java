/*
 * Pairs the repair totals view and presenter: the presenter reads the time bounds from the view,
 * requests the list and hands the rows back through setReportList.
 */
package com.obdazo.func.report.repair.total;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.report.repair.RepairTotalListBean;

import java.util.List;

public interface RepairTotalListContract {

    interface View extends BaseView<Presenter> {

        String getEndTime();

        String getStartTime();

        void setReportList(List<RepairTotalListBean.ListBean> list);

    }

    interface Presenter extends BasePresenter {

        void getTotalRepairList();

    }
}
