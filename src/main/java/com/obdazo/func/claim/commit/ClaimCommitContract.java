/*
 * Defines the contract between the claim commit screen and its presenter. The view supplies the
 * order and user ids and the survey form values, and it receives the order detail and a success
 * callback. The presenter loads the detail and submits the order with a chosen commit type.
 */
package com.obdazo.func.claim.commit;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.claim.ClaimDetailBean;

public interface ClaimCommitContract {

    interface View extends BaseView<Presenter> {

        /**
         * 获取卷宗单Id
         */
        int getOrderId();

        /**
         * 获取用户Id
         */
        int getUserId();

        /**
         * 设置卷宗详情
         */
        void setClaimDetail(ClaimDetailBean.LipeiBean detailBean);

        /**
         * The boxed return types let the view report a field as unset, and the fragment returns
         * null for an empty amount field or a survey opinion that has not been set.
         */
        Integer getSurveyOpinion();

        Double getCustomerDamageAmount();

        Double getDamageAmount();

        Double getPaymentAmount();

        String getSurveyResult();

        /**
         * The presenter calls this after a successful commit, and the fragment then pops itself
         * off the back stack.
         */
        void commitSuccess();
    }

    interface Presenter extends BasePresenter {

        void getClaimOrderDetail();

        /**
         * The type is the position picked in the fragment's commit-type menu, passed through
         * unchanged.
         */
        void commitOrder(Integer type);
    }
}
