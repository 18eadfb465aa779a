/*
 * Pairs the dispatch detail screen with its presenter: the presenter loads one order's detail and
 * the department and worker choices and hands them to the view's setters, then reads the chosen
 * department, worker, time and remarks back through the view's getters when committing or
 * cancelling.
 */
package com.obdazo.func.install.dispatch.contract;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.InstallHistoricalOrderDetailBean;
import com.obdazo.data.remote.outing.GetTeammatesBean;
import com.obdazo.data.remote.sign.SignInDeptBean;

import java.util.List;

public interface InstallDispatchDetailContract {

    interface Presenter extends BasePresenter {

        void getDetailMsg();

        void getTeammates();

        void getSignInDept();

        /**
         * The fragment passes 0 to commit the dispatch and 1 to cancel it, and
         * commitOrCancelSuccess answers either outcome.
         */
        void commitOrCancelOrder(int type);
    }

    interface View extends BaseView<Presenter> {

        int getOrderId();

        int getUserId();

        Integer getDepartmentId();

        Integer getConstructionWokerId();

        String getDispatchTime();

        String getDispatchRemarks();

        String getUserNum();

        void setInstallMsg(InstallHistoricalOrderDetailBean.InstallBean installBean);

        void setServiceMsg(InstallHistoricalOrderDetailBean.FwxxBean serviceBean);

        void setImageMsg(List<InstallHistoricalOrderDetailBean.InstallPicBean> bean);

        void setProcessBean(List<InstallHistoricalOrderDetailBean.FlowBean> bean);

        void setSignInDeptList(List<SignInDeptBean.ListBean> bean);

        void setConstructionWorkerList(List<GetTeammatesBean.ListBean> bean);

        void commitOrCancelSuccess();
    }
}
