/*
 * Pairs the under-approval list screen with its presenter: the view supplies user and company ids
 * and takes a full list or an extra page; the presenter fetches either.
 */
package com.obdazo.func.contract.approval;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.ContractListBean;

import java.util.List;

public interface ApprovalContract {
    interface View extends BaseView<ApprovalContract.Presenter> {

        Integer getUserId();

        Integer getCompanyId();

        void refreshList(List<ContractListBean.ListBean> data);

        void loadMoreData(List<ContractListBean.ListBean> data);
    }

    interface Presenter extends BasePresenter {

        void getUnderApproveContractList(boolean isLoadMore);
    }
}
