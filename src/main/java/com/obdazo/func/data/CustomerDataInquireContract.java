/*
 * Contract between the customer search screen and its presenter: the view supplies the user id and
 * trimmed query text, and the presenter fetches matching customers and hands them back through
 * setCustomerList.
 */
package com.obdazo.func.data;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.test.GetCustomerListBean;

import java.util.List;

public interface CustomerDataInquireContract {

    interface View extends BaseView<Presenter> {

        Integer getUserId();

        String getInputContent();

        void setCustomerList(List<GetCustomerListBean.ListBean> response);

    }

    interface Presenter extends BasePresenter {

        void getCustomerList();

    }

}
