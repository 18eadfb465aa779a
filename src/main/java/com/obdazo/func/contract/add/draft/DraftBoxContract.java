/*
 * Pairs the draft list screen with its presenter: the view supplies the user and company ids and
 * receives whole pages, appended pages and delete confirmations, while the presenter fetches pages
 * and deletes drafts.
 */
package com.obdazo.func.contract.add.draft;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.ContractListBean;

import java.util.List;

public interface DraftBoxContract {

    interface View extends BaseView<Presenter> {

        Integer getUserId();

        Integer getCompanyId();

        /**
         * 刷新列表
         */
        void refreshList(List<ContractListBean.ListBean> list);

        void loadMoreData(List<ContractListBean.ListBean> list);

        void deleteSuccess();
    }

    interface Presenter extends BasePresenter {

        void getDraftBoxList(boolean first, boolean isLoadMore);

        void deleteDraft(Integer draftId);
    }
}
