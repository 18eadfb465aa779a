/*
 * Pairs the statistics list view with its presenter: the view supplies the start date, end date
 * and position used as query input, and takes rows back either as a replacement list or as rows to
 * append.
 */
package com.obdazo.func.install.statistics;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.StatisticsListBean;

import java.util.List;

/**
 * <p>描述：安装统计列表契约</p>
 */

public interface InstallStatisticsListContract {

    interface View extends BaseView<Presenter> {
        String getStartDate();
        String getEndDate();
        /**
         * The presenter sends this value as the action of the list request.
         */
        int getPosition();

        void refreshStatisticsList(List<StatisticsListBean.ListBean> bean);
        void addStatisticsList(List<StatisticsListBean.ListBean> bean);
    }

    interface Presenter extends BasePresenter {
        void getStatisticsList(boolean refresh, boolean isLoadMore);
    }
}
