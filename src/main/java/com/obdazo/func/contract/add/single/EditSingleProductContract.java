/*
 * Pairs the view and presenter that edit one product of a contract: the presenter loads the
 * product through getProductMsg and saves through updateSingleProductMsg, reading ids and field
 * text from the view's getters and answering through setData or updateSuccess.
 */
package com.obdazo.func.contract.add.single;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetContractSingleProductDetailBean;

public interface EditSingleProductContract {

    interface Presenter extends BasePresenter {

        void getProductMsg();

        void updateSingleProductMsg();
    }

    interface View extends BaseView<Presenter> {

        void setData(GetContractSingleProductDetailBean.SingleItemBean bean);

        String getWarrantyDuration();

        String getGuidePrice();

        String getDiscount();

        String getDiscountedPrice();

        Integer getUserId();

        Integer getProductId();

        void updateSuccess();
    }
}
