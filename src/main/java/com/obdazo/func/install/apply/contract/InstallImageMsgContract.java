/*
 * Contract for the drawing-image step. The view gives the user and order ids as primitive ints,
 * and the presenter deletes an image identified by its path.
 */
package com.obdazo.func.install.apply.contract;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

public interface InstallImageMsgContract {

    interface View extends BaseView<Presenter> {

        int getUserId();

        int getOrderId();
    }

    interface Presenter extends BasePresenter {

        void deleteImage(String path);
    }
}
