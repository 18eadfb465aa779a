/*
 * Pairs the associated-site list with its presenter: the view supplies contract and user ids and
 * receives pages of sites, either replacing the list or appending to it, and is told when a site
 * is disassociated.
 */
package com.obdazo.func.contract.site;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetAssociatedSiteListBean;

import java.util.List;

public interface SiteListContract {

    interface Presenter extends BasePresenter {

        void getSiteList(boolean first);

        void disassociateSite(Integer id);
    }

    interface View extends BaseView<Presenter> {

        Integer getContractId();

        Integer getUserId();

        void refreshList(List<GetAssociatedSiteListBean.ListBean> data);

        void loadMoreData(List<GetAssociatedSiteListBean.ListBean> data);

        void disassociateSuccess();
    }
}
