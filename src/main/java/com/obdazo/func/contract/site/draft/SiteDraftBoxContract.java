/*
 * Pairs the draft-box view and presenter. The presenter asks the view for user and company ids,
 * then answers with a replacement list on refresh, an appended page on load more, or a delete
 * confirmation.
 */
package com.obdazo.func.contract.site.draft;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetSiteDraftBoxListBean;

import java.util.List;

public interface SiteDraftBoxContract {

    interface View extends BaseView<Presenter> {

        Integer getUserId();

        Integer getCompanyId();

        void refreshList(List<GetSiteDraftBoxListBean.ListBean> list);

        void loadMoreData(List<GetSiteDraftBoxListBean.ListBean> list);

        void deleteSuccess();
    }

    interface Presenter extends BasePresenter {

        void getDraftBoxList(boolean isRefresh, boolean isLoadMore);

        void deleteSite(Integer id);
    }
}
