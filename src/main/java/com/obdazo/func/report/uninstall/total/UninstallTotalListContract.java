/*
 * Pairs the uninstall-total screen with its presenter: the presenter asks the view for the
 * uninstall time to query, then hands the returned rows back through setReportList.
 */
package com.obdazo.func.report.uninstall.total;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.report.uninstall.UninstallTotalListBean;

import java.util.List;

public interface UninstallTotalListContract {

    interface View extends BaseView<Presenter> {
        void setReportList(List<UninstallTotalListBean.ListBean> reportList);

        String getUninstallTime();
    }

    interface Presenter extends BasePresenter {
        void getTotalUninstall();
    }
}
