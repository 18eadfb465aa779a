/*
 * Pairs the approval progress screen with its presenter: the view supplies the user and contract
 * ids and takes the flow list, and the presenter starts the request.
 */
package com.obdazo.func.contract.approval.progress;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.ApproveScheduleBean;

import java.util.List;

public interface ApprovalProgressContract {
    interface View extends BaseView<Presenter> {
        Integer getUserId();

        Integer getOrderId();

        void setData(List<ApproveScheduleBean.ApprovalBean.FlowBean> flow);
    }


    interface Presenter extends BasePresenter {
        void getApproveProgress();
    }

}
