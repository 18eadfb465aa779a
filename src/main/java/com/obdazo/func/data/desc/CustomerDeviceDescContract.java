/*
 * Pairs a view that supplies a customer id and shows a device record with a presenter that loads
 * that record on request.
 */
package com.obdazo.func.data.desc;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.data.CustomerDeviceDetailBean;

public interface CustomerDeviceDescContract {

  interface View extends BaseView<Presenter> {

    Integer getCustomerId();

    void setDeviceDetailMsg(CustomerDeviceDetailBean.SbzlBean bean);
  }

  interface Presenter extends BasePresenter {

    void getDeviceDescDetail();
  }

}
