/*
 * Contract for uploading charge-voucher photos. On each upload the presenter pulls the user id and
 * file paths from the view. It hands back the server's id string through uploadImageSuccess.
 */
package com.obdazo.func.charge.add.base;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

import java.util.List;

/**
 * 收费 - 上传收费凭证照片
 */
public interface UploadChargePhotoContract {

    interface Presenter extends BasePresenter {
        void uploadImage();
    }

    interface View extends BaseView<Presenter> {

        Integer getUserId();

        /**
         * @return 照片的完整路径
         */
        List<String> getImagePathList();

        /**
         * 上传成功
         *
         * @param imgIds 服务器返回的照片id（逗号分隔）
         */
        void uploadImageSuccess(String imgIds);
    }
}
