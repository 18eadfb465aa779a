/*
 * Pairs the install-history screen with its presenter. The presenter reads the user id and current
 * search text from the view and hands each fetched page back, either to replace the list or to
 * append to it.
 */
package com.obdazo.func.install.history;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.InstallHistoryBean;

import java.util.List;

public interface InstallHistoryContract {

    interface View extends BaseView<Presenter> {
        void addHistoricalOrderes(List<InstallHistoryBean.ListBean> result);

        void refreshHistoricalOrderes(List<InstallHistoryBean.ListBean> result);

        Integer getUserId();

        String getSearchContent();
    }

    interface Presenter extends BasePresenter {

        /**
         * The shown presenter reads only loadMore to choose between restarting at page one and
         * advancing a page.
         */
        void getHistoricalOrder(boolean refresh, boolean loadMore);
    }
}
