/*
 * Contract between the view and presenter of the installation order detail screen. The presenter
 * fetches the order detail or recalls the order, taking the order and user IDs from the view. It
 * then pushes install, service, photo and reject-reason data back to the view.
 */
package com.obdazo.func.install.detail.contract;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.InstallHistoricalOrderDetailBean;

import java.util.List;

public interface InstallDetailMsgContract {

    interface View extends BaseView<Presenter>{

        void setInstallMsg(InstallHistoricalOrderDetailBean.InstallBean installBean);

        void setServiceMsg(InstallHistoricalOrderDetailBean.FwxxBean fwxxBean);

        /**
         * Lets the presenter choose which right-hand action the toolbar shows, recall or replace.
         */
        void addRecallRightTextButton();

        void setImageMsg(List<InstallHistoricalOrderDetailBean.InstallPicBean> installPicBeanList);

        void addReplaceRightTextButton();

        int getOrderId();

        int getUserId();

        void setRejectReason(String rejectReason);
    }

    interface Presenter extends BasePresenter{

        void getDetailMsg();

        void recallOrder();
    }
}
