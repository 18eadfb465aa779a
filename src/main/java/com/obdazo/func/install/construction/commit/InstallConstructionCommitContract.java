package com.obdazo.func.install.construction.commit;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.InstallHistoricalOrderDetailBean;

import java.util.List;

public interface InstallConstructionCommitContract {
    interface Presenter extends BasePresenter {

        void getDetailMsg();

        void receiveOrder(int state);

        void commitOrder();
    }

    interface View extends BaseView<Presenter> {

        int getOrderId();

        String getUserName();

        int getUserId();

        int getConstructionResult();

        String getConstructionRemarks();

        void enableBtn(int tag);

        void setInstallMsg(InstallHistoricalOrderDetailBean.InstallBean installMsg);

        void setServiceMsg(InstallHistoricalOrderDetailBean.FwxxBean serviceMsg);

        void setImageMsg(List<InstallHistoricalOrderDetailBean.InstallPicBean> imageMsg);

        void commitSuccess();
    }
}
