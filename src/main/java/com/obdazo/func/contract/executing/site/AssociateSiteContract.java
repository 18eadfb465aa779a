/*
 * Pairs a search-and-link screen with its presenter: the view supplies the user, the contract and
 * the search text, and receives the matching sites and the link result.
 */
package com.obdazo.func.contract.executing.site;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetContractListBean.ListBean;

import java.util.List;

interface AssociateSiteContract {
    interface Presenter extends BasePresenter {

        void getSiteList();

        /**
         * Takes the id of the chosen site; the user and contract come from the view.
         */
        void associateSite(Integer id);
    }

    interface View extends BaseView<Presenter> {

        Integer getUserId();

        Integer getContractId();

        /**
         * Returns the search text that getSiteList sends to the server.
         */
        String getContractName();

        void setCustomerList(List<ListBean> listBeans);

        void associateSuccess();
    }
}
