/*
 * Declares the view and presenter roles for a form that looks up a customer by shop name or by
 * customer number and then submits inspection content for that customer. The view supplies the
 * inputs and receives the customer list and a success signal, while the presenter runs the lookups
 * and the submit.
 */
package com.obdazo.func.outing.inspection;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.outing.CustomerMsgListBean;

import java.util.List;

public interface DispatchInspectionBySelfContract {
    interface View extends BaseView<DispatchInspectionBySelfContract.Presenter> {

        Integer getUserId();

        Integer getCustomerId();

        String getShopName();

        String getCustomerNum();

        String getInspectionContent();

        void setCustomerList(List<CustomerMsgListBean.ListBean> customers);

        void dispatchSuccess();
    }

    interface Presenter extends BasePresenter {


        void getCustomerMsgByName();

        void getCustomerMsgByNum();

        void inspectionBySelf();
    }

}
