/*
 * Declares the two roles of the image attachment screen: a presenter that loads the images, and a
 * view that supplies the customer ID and shows the image URLs.
 */
package com.obdazo.func.install.construction.edit.image;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

/**
 * 图片附件
 */
public interface ImageMsgContract {
    interface Presenter extends BasePresenter {

        void getImage();
    }

    interface View extends BaseView<Presenter> {

        int getCustomerId();

        void setImageUrl(String... imageUrls);
    }
}
