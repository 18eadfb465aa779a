/*
 * Pairs the zone detail screen with its presenter: the presenter reads the area id from the view
 * and returns a single zone record to display.
 */
package com.obdazo.func.data.video;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.data.CustomerVideoAreaDetailBean;

public interface CustomerVideoAreaDetailContract {

    interface View extends BaseView<Presenter> {
        Integer getAreaId();

        void setVideoZoneMsg(CustomerVideoAreaDetailBean.FqzlspBean fqzl);
    }

    interface Presenter extends BasePresenter {
        void getZoneMsg();
    }
}
