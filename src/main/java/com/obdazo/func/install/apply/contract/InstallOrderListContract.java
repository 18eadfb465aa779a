/*
 * Contract for the install order list. The presenter receives a list type and a service type
 * through initData, loads the employee's historical orders into setHistoricalOrderes, and deletes
 * an order by id, after which the view is told through deleteSuccess.
 */
package com.obdazo.func.install.apply.contract;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.InstallHistoricalOrderListBean;

import java.util.List;

public interface InstallOrderListContract {

    interface View extends BaseView<Presenter> {

        void setHistoricalOrderes(List<InstallHistoricalOrderListBean.ListBean> data);

        void deleteSuccess();
    }

    interface Presenter extends BasePresenter {

        /**
         * 数据初始化
         */
        void initData(String type, String serviceType);

        /**
         * 获取员工订单
         */
        void getHistoricalOrder();

        /**
         * Takes a boxed Integer, so a null id can reach the presenter.
         */
        void deleteOrder(Integer id);
    }
}
