/*
 * Pairs a claim review screen with its presenter: the view supplies the order, user, review type
 * and entered values on request, and receives the loaded claim detail and the commit result.
 */
package com.obdazo.func.claim.review;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.claim.ClaimDetailBean;

public interface ClaimReviewContract {
    interface View extends BaseView<Presenter> {
        Integer getUserId();

        Integer getOrderId();

        void setClaimDetail(ClaimDetailBean.LipeiBean lipei);

        int getReviewType();

        Double getClaimAmount();

        String getReviewOpinion();

        Integer getAgreeState();

        void commitSuccess();
    }


    interface Presenter extends BasePresenter {
        void getClaimOrderDetail();

        void commitReview();
    }
}
