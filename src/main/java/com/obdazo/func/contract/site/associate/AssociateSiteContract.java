/*
 * Pairs a presenter that fetches sites with a view that supplies the search text and company id
 * and receives the matching sites.
 */
package com.obdazo.func.contract.site.associate;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetSiteListBean;

import java.util.List;

public interface AssociateSiteContract {
    interface Presenter extends BasePresenter{
        void getSiteList();
    }

    interface View extends BaseView<Presenter> {
        String getContractName();
        Integer getCompanyId();
        void setCustomerList(List<GetSiteListBean.ListBean> siteList);
    }
}
