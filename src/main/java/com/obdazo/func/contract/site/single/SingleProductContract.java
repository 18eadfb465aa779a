/*
 * Pairs the single-product list screen with its presenter. The view supplies user, customer and
 * source ids and receives list pages, the empty state, and the delete and status-update results,
 * while the presenter loads pages, deletes entries and changes status.
 */
package com.obdazo.func.contract.site.single;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetSiteSingleProductListBean;

import java.util.List;

public interface SingleProductContract {

    interface View extends BaseView<Presenter> {
        Integer getUserId();

        Integer getCustomerId();

        Integer getSource();

        void refreshList(List<GetSiteSingleProductListBean.ListBean> list);

        void loadMoreData(List<GetSiteSingleProductListBean.ListBean> list);

        void noData();

        void deleteSuccess();

        void updateResult(boolean isSuccess);
    }

    interface Presenter extends BasePresenter {
        void getBoughtProducts(boolean isLoadMore);

        void deleteProduct(Integer pid);

        /**
         * As the fragment calls it, the first argument is the new status and the second is the
         * item id.
         */
        void updateItemStatus(Integer status, Integer anInt);
    }
}
