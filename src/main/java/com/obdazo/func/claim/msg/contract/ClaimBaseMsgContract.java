/*
 * Pairs a view that supplies a user ID and an order ID and displays one claim's detail record with
 * a presenter that is asked to load that record.
 */
package com.obdazo.func.claim.msg.contract;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.claim.ClaimDetailBean;

public interface ClaimBaseMsgContract {
    interface View extends BaseView<Presenter>{

        Integer getUserId();
        Integer getOrderId();

        void setClaimDetail(ClaimDetailBean.LipeiBean data);
    }

    interface Presenter extends BasePresenter{
        void getClaimOrderDetail();
    }
}
