/*
 * Declares the upload screen's roles: the presenter uploads, and the view supplies the customer ID
 * and the image paths and is told when the upload succeeds.
 */
package com.obdazo.func.install.construction.edit.image;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

import java.util.List;

/**
 * 上传图片
 */
public interface UploadImageContract {
    interface Presenter extends BasePresenter {
        void uploadImage();
    }

    interface View extends BaseView<Presenter> {
        /**
         * @return 客户ID
         */
        int getCustomerId();

        /**
         * @return 完整路径
         */
        List<String> getImagePathList();

        /**
         * 上传成功
         */
        void uploadImageSuccess();
    }
}
