/*
 * Pairs a presenter with a view for a list of historical install orders: the view exposes the
 * filter values the presenter reads when loading, and the presenter sends each page back either as
 * a full replacement or as rows to append, with a separate state change reported back through
 * changeSuccess.
 */
package com.obdazo.func.install.dispatch.contract;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.InstallHistoricalOrderListBean;

import java.util.List;

/**
 * 安装 -- 待派单
 */
public interface InstallDispatchContract {

    interface Presenter extends BasePresenter {

        void getFilterData();

        void getHistoricalOrder(boolean shouldClearData, boolean isLoadMore);

        void changeExcessState(Integer userId, Integer applyType);
    }

    interface View extends BaseView<Presenter> {

        Integer getUserId();

        String getOrderType();

        Integer getFilterType();

        Integer getExpressState();

        void refreshHistoricalOrders(List<InstallHistoricalOrderListBean.ListBean> content);

        void addHistoricalOrders(List<InstallHistoricalOrderListBean.ListBean> content);

        void changeSuccess();
    }
}
