/*
 * Pairs the install detail view and presenter: getInstallDetail asks the view for getInstallTime
 * and returns the fetched rows through setReportList.
 */
package com.obdazo.func.report.install.detail;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.report.install.InstallDetailListBean;

import java.util.List;

public interface InstallDetailListContract {
    interface View extends BaseView<Presenter> {
        void setReportList(List<InstallDetailListBean.ListBean> list);

        String getInstallTime();
    }

    interface Presenter extends BasePresenter {
        void getInstallDetail();
    }
}
