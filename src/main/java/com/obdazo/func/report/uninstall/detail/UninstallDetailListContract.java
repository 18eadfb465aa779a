/*
 * Pairs the detail list view with its presenter: the presenter asks the view for a time filter
 * when fetching and hands the fetched rows back through setReportList.
 */
package com.obdazo.func.report.uninstall.detail;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.report.uninstall.UninstallDetailListBean;

import java.util.List;

public interface UninstallDetailListContract {
    interface Presenter extends BasePresenter {
        void getUninstallDetail();
    }

    interface View extends BaseView<Presenter> {
        String getUninstallTime();
        void setReportList(List<UninstallDetailListBean.ListBean> items);
    }
}
