/*
 * Declares the view and presenter roles for an inspection order screen. The view supplies order,
 * user and result text and receives the detail and success signals for fetching, committing and
 * receiving an order.
 */
package com.obdazo.func.outing.inspection;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.outing.InspectionDetailBean;

public interface InspectionContract {
    interface View extends BaseView<InspectionContract.Presenter> {
        String getInspectionSituation();

        String getSolveMethod();

        Integer getOrderId();

        Integer getOrderType();

        Integer getUserId();

        String getUserName();

        void getSuccess(InspectionDetailBean detail);

        void commitSuccess();

        void receiveSuccess();
    }

    interface Presenter extends BasePresenter {

        void getInspectionDetail();

        void commitOrder();

        void receiveOrder();
    }
}
