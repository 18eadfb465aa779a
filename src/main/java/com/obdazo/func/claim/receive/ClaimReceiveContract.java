/*
 * Pairs a view that supplies a user id and an order id, shows a claim's detail and reacts to a
 * successful receive, with a presenter that loads that detail and receives the order.
 */
package com.obdazo.func.claim.receive;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.claim.ClaimDetailBean;

public interface ClaimReceiveContract {
    interface View extends BaseView<ClaimReceiveContract.Presenter> {
        Integer getUserId();

        Integer getOrderId();

        void setClaimDetail(ClaimDetailBean.LipeiBean lipeiBean);

        void receiveSuccess();
    }

    interface Presenter extends BasePresenter {
        void getClaimOrderDetail();

        void receiveOrder();
    }
}
