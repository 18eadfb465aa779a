/*
 * Pairs the map screen's view and presenter: the presenter fetches merchants through
 * getAllMerchant, reading the user id from the view, and passes the list back through
 * getResultSuccess.
 */
package com.obdazo.func.map;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.outing.MerchantListBean;

import java.util.List;

public interface MapServiceContract {

    interface View extends BaseView<Presenter> {
        /**
         * @return 登录的用户ID
         */
        Integer getUserId();

        /**
         * 查询商铺信息成功
         *
         * @param mList 返回的内部bean集合
         */
        void getResultSuccess(List<MerchantListBean.ListBean> mList);
    }

    interface Presenter extends BasePresenter {
        /**
         * 查询所有商铺信息
         */
        void getAllMerchant();
    }
}
