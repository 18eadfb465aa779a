/*
 * Pairs a view that supplies a customer id and displays that customer's base record with a
 * presenter that loads the record on request.
 */
package com.obdazo.func.data.base;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.data.CustomerBaseMsgBean;

public interface CustomerBaseMsgContract {

  interface View extends BaseView<Presenter> {

    Integer getCustomerId();

    void setOrderDetail(CustomerBaseMsgBean.CusBean detailBean);
  }

  interface Presenter extends BasePresenter {
    void getBaseMsg();
  }
}
