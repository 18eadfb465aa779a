/*
 * Defines the view and presenter pair for updating stored coordinates. The presenter reads an id,
 * an account, longitude, latitude and an address from the view and sends them.
 */
package com.obdazo.func.install.construction.edit.coordinate;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

public interface UpdateCoordinateContract {

    interface View extends BaseView<Presenter> {

        Integer getUserId();

        String getUserAccount();

        String getLng();

        String getLat();

        String getPosition();

    }

    interface Presenter extends BasePresenter {

        void updateCoordinate();
    }
}
