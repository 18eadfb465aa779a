package com.obdazo.func.contract.add.single;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetLeasedProductBean;

import java.util.List;

/**
 * Contract between the leased-product list screen and its presenter; the view supplies the user
 * and contract ids, and the presenter pushes pages of results back.
 */
public interface LeaseProductContract {
    interface View extends BaseView<Presenter>{
        /**
         * 获取用户id
         * @return 用户id
         */
        Integer getUserId();

        /**
         * 刷新列表
         */
        void refreshList(List<GetLeasedProductBean.ListBean> list);

        /**
         * 补充更多数据
         * @param list 补充的数据
         */
        void loadMoreData(List<GetLeasedProductBean.ListBean> list);

        /**
         * 获取合同id
         * @return 合同id
         */
        Integer getContractId();

        /**
         * 没有数据时显示的view
         */
        void noData();

        /**
         * 删除成功
         */
        void deleteSuccess();
    }
    /**
     * Paging state lives in the presenter; the view only tells it whether to append or restart
     * from the first page.
     */
    interface Presenter extends BasePresenter{
        /**
         * 获取租赁产品列表
         * @param isLoadMore true 补充数据 false 刷新全部
         */
        void getLeasedProduct(boolean isLoadMore);

        /**
         * 删除租赁产品
         * @param leasedProduct 租赁产品id
         */
        void deleteLeasedProduct(Integer leasedProduct);
    }
}
