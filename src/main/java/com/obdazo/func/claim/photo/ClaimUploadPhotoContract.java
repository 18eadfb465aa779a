/*
 * Declares the upload screen's view and presenter. The view supplies the order, position and user
 * ids and the list of new photo strings for uploadImage, and exposes an uploadSuccess callback.
 */
package com.obdazo.func.claim.photo;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

import java.util.List;

public interface ClaimUploadPhotoContract {
    interface View extends BaseView<Presenter>{
        Integer getOrderId();

        Integer getPositionType();

        Integer getUserId();

        List<String> getNewPhotoList();

        void uploadSuccess();

    }

    interface Presenter extends BasePresenter{
        void uploadImage();
    }
}
