/*
 * Pairs the uninstall-order screen with its presenter. The view supplies the user, order,
 * construction result, remark and ticked device ids, and the presenter reports back when details
 * load and when the order is received or committed.
 */
package com.obdazo.func.outing.uninstall;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.outing.UninstallDetailBean;

import java.util.List;

public interface UninstallContract {

    interface View extends BaseView<Presenter> {
        String getUserName();

        Integer getUserId();

        Integer getOrderType();

        Integer getOrderId();

        String getConstructionResult();

        String getRemark();

        List<String> getUninstallDeviceIdList();

        void getSuccess(UninstallDetailBean data);

        void receiveSuccess();

        void commitSuccess();
    }

    interface Presenter extends BasePresenter {
        void getUninstallDetail();

        void receiveOrder();

        void commitOrder();
    }
}
