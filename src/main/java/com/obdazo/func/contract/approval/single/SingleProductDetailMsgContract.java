/*
 * Pairs a view that supplies user and product ids and displays one product's details with a
 * presenter whose getProductMsg loads those details.
 */
package com.obdazo.func.contract.approval.single;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetContractSingleProductDetailBean;

public interface SingleProductDetailMsgContract {
    interface View extends BaseView<Presenter> {
        Integer getUserId();
        Integer getProductId();
        void setData(GetContractSingleProductDetailBean.SingleItemBean singleItem);
    }

    interface Presenter extends BasePresenter {
        void getProductMsg();
    }
}
