/*
 * Defines the MVP pair for uploading install photos: the view supplies image paths, type codes,
 * coordinates, location text and ids for the presenter's uploadImage, and is told of success
 * through uploadImageSuccess.
 */
package com.obdazo.func.install.apply.fragment;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

import java.util.List;

public interface UploadInstallPhotoContract {
    interface View extends BaseView<Presenter> {

        List<String> getImagePathList();

        Integer getImageType();

        Integer getPositionType();

        String getLng();

        String getLat();

        Integer getUserId();

        Integer getOrderId();

        String getLocation();

        void uploadImageSuccess();

    }

    interface Presenter extends BasePresenter {

        void uploadImage();

    }
}
