package com.obdazo.approve;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetApproveListBean;

import java.util.List;

/**
 * Contract between the approved-list screen and its presenter: list pages, and revoking one
 * approval with a remark.
 */
public interface ApprovedContract {

    interface Presenter extends BasePresenter {
        /**
         * The screen passes false for a refresh, whose result goes to refreshList, and true for
         * the next page, whose result goes to loadMoreData.
         */
        void getApprovalList(boolean loadMore);

        /**
         * There are no parameters: the approval and the remark come from View.getApprovalId and
         * getRemark.
         */
        void revoke();
    }

    interface View extends BaseView<Presenter> {
        Integer getUserId();

        Integer getCompanyId();

        Integer getApprovalId();

        String getRemark();

        void refreshList(List<GetApproveListBean.ListBean> list);

        void loadMoreData(List<GetApproveListBean.ListBean> list);

        /**
         * Called after a revoke succeeds.
         */
        void success();
    }
}
