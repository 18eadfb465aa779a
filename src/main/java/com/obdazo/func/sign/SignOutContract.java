/*
 * Pairs a sign-out presenter, which exposes only signOut, with a view that supplies the user id,
 * sign id, coordinates, position and photo path, and that is told when sign-out succeeds.
 */
package com.obdazo.func.sign;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

public interface SignOutContract {

    interface Presenter extends BasePresenter {

        void signOut();
    }

    interface View extends BaseView<Presenter> {

        Integer getUserId();

        Integer getSignId();

        String getLng();

        String getLat();

        String getPosition();

        String getImagePath();

        void signOutSuccess();

    }
}
