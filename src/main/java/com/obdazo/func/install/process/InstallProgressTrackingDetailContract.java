/*
 * Pairs the tracking-detail view with its presenter. The presenter reads the order id from the
 * view, loads that order's processing details and returns them through setProgressTrackingMsg.
 */
package com.obdazo.func.install.process;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.ProgressTrackingDetailBean;

public interface InstallProgressTrackingDetailContract {

    interface View extends BaseView<Presenter> {

        int getOrderId();

        void setProgressTrackingMsg(ProgressTrackingDetailBean result);
    }

    interface Presenter extends BasePresenter {

        void getDetailMsg();
    }
}
