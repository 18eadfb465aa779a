/*
 * Defines the contract between the password form and its presenter: the view supplies the account
 * and password values and reacts to success, and the presenter runs the change.
 */
package com.obdazo.pwd;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

public interface ChangePasswordContract {
    interface View extends BaseView<Presenter> {

        String getPhoneNum();

        String getOldPwd();

        String getNewPwd();

        String getConfirmPwd();

        /**
         * Called only when the server reports success.
         */
        void changeSuccess();
    }

    interface Presenter extends BasePresenter {
        void changePwd();
    }
}
