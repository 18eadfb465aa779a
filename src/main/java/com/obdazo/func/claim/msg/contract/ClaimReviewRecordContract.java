/*
 * Pairs a view that supplies only an order ID and shows a list of review records with a presenter
 * that is asked to load them.
 */
package com.obdazo.func.claim.msg.contract;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.claim.ClaimReviewRecordBean;

import java.util.List;

public interface ClaimReviewRecordContract {
    interface View extends BaseView<Presenter>{
        Integer getOrderId();

        void setRecordList(List<ClaimReviewRecordBean.ListBean> data);
    }

    interface Presenter extends BasePresenter{
        void getReviewRecord();
    }
}
