/*
 * Pairs the waiting-approval presenter with its view: the presenter pulls user, company, approval
 * id and remark from the view when it needs them, and pushes results back through refreshList,
 * loadMoreData and success.
 */
package com.obdazo.approve;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetApproveListBean;

import java.util.List;

public interface WaitingApproveContract {

    interface Presenter extends BasePresenter {
        void getApprovalList(boolean isLoadMore);

        void agree();

        void disagree();
    }

    interface View extends BaseView<Presenter> {
        Integer getUserId();

        Integer getCompanyId();

        Integer getApprovalId();

        String getRemark();

        void refreshList(List<GetApproveListBean.ListBean> list);

        void loadMoreData(List<GetApproveListBean.ListBean> list);

        void success();
    }
}
