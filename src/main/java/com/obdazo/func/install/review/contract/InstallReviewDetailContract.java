/*
 * Pairs the review detail screen with its presenter. The view takes the loaded install, service
 * and picture data through its three set methods. It also exposes the reviewer's choices for
 * upload, and it has two callbacks: one for a successful commit and one that asks the user to
 * confirm a user number.
 */
package com.obdazo.func.install.review.contract;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.InstallHistoricalOrderDetailBean;

import java.util.List;

/**
 * 安装审核详情契约类
 */
public interface InstallReviewDetailContract {
    interface View extends BaseView<Presenter> {

        int getUserId();

        int getOrderId();

        int getmReviewType();

        void setInstallMsg(InstallHistoricalOrderDetailBean.InstallBean msg);

        void setServiceMsg(InstallHistoricalOrderDetailBean.FwxxBean msg);

        void setImageMsg(List<InstallHistoricalOrderDetailBean.InstallPicBean> data);

        /**
         * Boxed so the view can return null while no choice has been made; getFlag and
         * getRejectToSomebody work the same way.
         */
        Integer getAgreeOrNot();

        String getReviewOpinion();

        String getExcessOrNot();

        String getUserAccount();

        Integer getFlag();

        Integer getRejectToSomebody();

        void commitSuccess();

        void showSelectDialog();
    }

    interface Presenter extends BasePresenter {
        void getDetailMsg();
        
        void uploadReviewOpinion();
    }
}
