/*
 * Pairs a presenter that loads a contract's base details with a view that supplies the user and
 * contract ids and displays the result.
 */
package com.obdazo.func.contract.approval.base;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetBaseMsgBean;

public interface BaseMsgContract {

  interface Presenter extends BasePresenter {
    void getBaseMsg();
  }

  interface View extends BaseView<Presenter> {

    Integer getContractId();

    Integer getUserId();

    void setBaseMsg(GetBaseMsgBean.ContractBean contractBean);
  }
}
