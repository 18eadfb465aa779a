/*
 * Defines the view and presenter pair for a contract's single-buy product list. The presenter
 * fetches the whole list in one call, with no paging, and deletes entries by id. The view supplies
 * the user and contract ids and shows the list, an empty state or a removed row.
 */
package com.obdazo.func.contract.add.single;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetSingleProductListBean;

import java.util.List;

public interface SingleProductContract {
    interface View extends BaseView<Presenter> {

        /**
         * 获取用户ID
         * @return 用户id
         */
        Integer getUserId();

        /**
         * 设置数据
         */
        void setData(List<GetSingleProductListBean.ListBean> list);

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
    interface Presenter extends BasePresenter{
        /**
         * 获取单买产品列表
         */
        void getSingleProductList();

        /**
         * 删除单买产品
         * @param id 产品id
         */
        void deleteSingleProduct(Integer id);
    }
}
