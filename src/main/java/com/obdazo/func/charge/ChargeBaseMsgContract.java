/*
 * Pairs the charge-detail view, which supplies the charge id and shows one fee record, with a
 * presenter that fetches that record.
 */
package com.obdazo.func.charge;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.charge.GetChargeMsgBean;

public interface ChargeBaseMsgContract {
    interface View extends BaseView<Presenter> {

        Integer getChargeId();

        void setData(GetChargeMsgBean.FeeBean fee);
    }

    interface Presenter extends BasePresenter {

        void getChargeMsg();
    }
}
