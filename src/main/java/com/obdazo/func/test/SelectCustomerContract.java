/*
 * Pairs the customer-picker presenter, which fetches the customer list, with the view that
 * supplies the user id and search text and receives the matching customers.
 */
package com.obdazo.func.test;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.test.GetCustomerListBean;

import java.util.List;

/**
 * 契约
 */

public interface SelectCustomerContract {
    interface Presenter extends BasePresenter {
        void getCustomerList();
    }

    interface View extends BaseView<Presenter>{
        Integer getUserId();
        String getCustomerName();
        void setCustomerList(List<GetCustomerListBean.ListBean> data);
    }
}
