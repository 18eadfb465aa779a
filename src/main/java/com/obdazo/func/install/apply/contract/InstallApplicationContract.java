/*
 * Pairs the install-application screen with its presenter. The view supplies the user, order type
 * and order id, and the presenter runs the final confirm-commit and then calls commitSuccess on
 * the view.
 */
package com.obdazo.func.install.apply.contract;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

public interface InstallApplicationContract {

    interface View extends BaseView<Presenter> {

        /**
         * 获取userId
         */
        Integer getUserId();

        /**
         * The shown fragment returns 1 for a normal install and 2 for any other install type.
         */
        Integer getOrderType();

        Integer getOrderId();

        /**
         * 操作结果为成功
         */
        void commitSuccess();
    }

    interface Presenter extends BasePresenter {

        /**
         * 确认安装
         */
        void confirmCommit();
    }
}
