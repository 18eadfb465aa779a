/*
 * Pairs a package-private view and presenter for adding a contract's single products to a site.
 * The presenter pages the list and passes whether to append. The view routes each result to a
 * refresh or a load more, supplies its ids and picked items, and is told when an add succeeds.
 */
package com.obdazo.func.contract.site.single;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetContractSingleProductBean;
import com.obdazo.data.remote.contract.PostSingleProductBean;

import java.util.List;

interface SiteAddSingleProductContract {
    interface View extends BaseView<Presenter> {
        Integer getUserId();

        Integer getSiteId();

        Integer getContractId();

        Integer getSource();

        void loadMoreData(List<GetContractSingleProductBean.ListBean> list);

        void refreshList(List<GetContractSingleProductBean.ListBean> list);

        List<PostSingleProductBean.SingleItemsBean> getSelectedProductList();

        void addSuccess();
    }

    interface Presenter extends BasePresenter {
        void getContractSingleProduct(boolean isLoadMore);

        void addSingleProduct();
    }
}
