/*
 * Pairs the video zone list screen with its presenter: the presenter asks the view for the
 * customer id, then returns the loaded zone entries through setData.
 */
package com.obdazo.func.data.video;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.data.CustomerVideoAreaListBean;

import java.util.List;

public interface CustomerVideoAreaContract {

    interface View extends BaseView<Presenter> {
        Integer getCustomerId();

        void setData(List<CustomerVideoAreaListBean.ListBean> list);
    }

    interface Presenter extends BasePresenter {
        void getVideoZoneList();
    }
}
