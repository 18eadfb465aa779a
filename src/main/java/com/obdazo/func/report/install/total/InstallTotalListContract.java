/*
 * Defines the two sides of the install total report: the presenter fetches the totals, and the
 * view supplies the query date and receives the resulting rows.
 */
package com.obdazo.func.report.install.total;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.report.install.InstallTotalListBean;

import java.util.List;

public interface InstallTotalListContract {
    interface Presenter extends BasePresenter {
        void getTotalInstall();
    }

    interface View extends BaseView<Presenter> {

        void setReportList(List<InstallTotalListBean.ListBean> data);

        String getInstallTime();
    }
}
