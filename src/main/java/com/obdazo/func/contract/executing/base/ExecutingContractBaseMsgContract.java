/*
 * Declares the two sides of the executing-contract base-message screen: the presenter loads the
 * data, and the view supplies the user and contract ids and shows the returned contract bean.
 */
package com.obdazo.func.contract.executing.base;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetBaseMsgBean;

public interface ExecutingContractBaseMsgContract {

    interface Presenter extends BasePresenter {
        void getBaseMsg();
    }

    interface View extends BaseView<ExecutingContractBaseMsgContract.Presenter> {

        Integer getUserId();

        Integer getContractId();

        void setBaseMsg(GetBaseMsgBean.ContractBean bean);

    }

}
