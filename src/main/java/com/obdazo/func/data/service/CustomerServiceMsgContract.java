/*
 * Pairs a view that supplies a customer id and fills in service details from a FwxxBean with a
 * presenter that fetches those details.
 */
package com.obdazo.func.data.service;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.data.CustomerServiceMsgBean;

public interface CustomerServiceMsgContract {
    interface View extends BaseView<Presenter> {


        Integer getCustomerId();

        void setOrderDetail(CustomerServiceMsgBean.FwxxBean bean);
    }

    interface Presenter extends BasePresenter {
        void getServiceMsg();
    }
}
