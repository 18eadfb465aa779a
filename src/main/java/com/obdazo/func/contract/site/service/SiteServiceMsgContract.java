package com.obdazo.func.contract.site.service;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetSiteServiceListBean;

import java.util.List;

/**
 * Contract between the site service list screen and its presenter: paged loading with refresh or
 * append, and delete by id.
 */
public interface SiteServiceMsgContract {
    interface Presenter extends BasePresenter {
        /**
         * 请求服务列表
         *
         * @param pullRefresh  是否为下拉刷新
         * @param loadMoreData 是否为上拉加载更多
         */
        void getSiteServiceList(boolean pullRefresh, boolean loadMoreData);

        /**
         * 删除站点服务
         *
         * @param id 服务ID
         */
        void deleteSiteService(Integer id);
    }

    /**
     * The view supplies the ids. refreshList replaces the list, loadMoreData appends to it, and
     * deleteSuccess removes the row that was chosen last.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 获取当前用户Id
         *
         * @return 用户ID
         */
        Integer getUserId();

        /**
         * 获取站点ID
         *
         * @return 站点ID
         */
        Integer getSiteId();

        /**
         * 下拉刷新
         *
         * @param list 从服务器返回的列表
         */
        void refreshList(List<GetSiteServiceListBean.ListBean> list);

        /**
         * 上拉加载更多
         *
         * @param list 从服务器返回的列表
         */
        void loadMoreData(List<GetSiteServiceListBean.ListBean> list);

        /**
         * 删除成功
         */
        void deleteSuccess();
    }
}
