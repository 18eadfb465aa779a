/*
 * Pairs a sign-in presenter, which exposes only signIn, with a view that supplies the remark, user
 * id, coordinates, position and photo path, and that receives the new sign id and sign time on
 * success.
 */
package com.obdazo.func.sign;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

public interface SignInContract {

    interface Presenter extends BasePresenter {

        void signIn();
    }

    interface View extends BaseView<Presenter> {

        String getRemark();

        Integer getUserId();

        String getLng();

        String getLat();

        String getPosition();

        String getImagePath();

        void signInSuccess(int signId, String signTime);
    }
}
