/*
 * Declares the view and presenter for adding services to a site: the presenter loads a paged
 * service list into the view, replacing or appending it, and submits the view's selected services
 * with its user, contract and site ids, ending in addSuccess.
 */
package com.obdazo.func.contract.site.service;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetContractServiceListBean;
import com.obdazo.data.remote.contract.PostSiteServiceBean;

import java.util.List;

/**
 * 网点新增服务
 */

public interface SiteAddServiceContract {
    interface View extends BaseView<Presenter> {

        Integer getUserId();

         void refreshList(List<GetContractServiceListBean.ListBean> list);

         void loadMoreData(List<GetContractServiceListBean.ListBean> list);

         Integer getContractId();

        List<PostSiteServiceBean.ServicesBean> getSelectedServiceList();

        Integer getSiteId();

        void addSuccess();
    }

    interface Presenter extends BasePresenter {
        /**
         * 获取合同服务列表
         * @param append 用于判断是刷新还是加载更多
         */
        void getContractServiceList(boolean append);

        void addSiteService();
    }
}
