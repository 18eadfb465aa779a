/*
 * Defines the two-step verification exchange. The view supplies user id, phone, entered code and
 * token and receives success callbacks. The presenter requests a code, then checks it.
 */
package com.obdazo.func.test;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

public interface AuthenticationContract {
    interface View extends BaseView<Presenter>{
        Integer getUserId();

        String getPhone();

        String getVerfiCode();

        String getToken();

        void getVerfiCodeSuccess(String token);

        void checkVerfiCodeSuccess();

    }

    interface Presenter extends BasePresenter{
        void getVerfiCode();

        void checkVerfiCode();
    }
}
