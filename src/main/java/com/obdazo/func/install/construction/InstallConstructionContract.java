/*
 * Declares the view/presenter pair for the construction order list: the presenter loads historical
 * orders, and the view supplies the user id and order type and receives the resulting list.
 */
package com.obdazo.func.install.construction;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.InstallHistoricalOrderListBean;

import java.util.List;

public interface InstallConstructionContract {

    interface Presenter extends BasePresenter {
        void getHistoricalOrder();
    }

    interface View extends BaseView<Presenter> {
        int getUserId();
        String getOrderType();
        void setHistoricalOrders(List<InstallHistoricalOrderListBean.ListBean> bean);
    }

}
