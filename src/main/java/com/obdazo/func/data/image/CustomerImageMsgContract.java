/*
 * Pairs a view that supplies a customer id and shows an image URL with a presenter that loads that
 * image.
 */
package com.obdazo.func.data.image;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

public interface CustomerImageMsgContract {
    interface View extends BaseView<Presenter> {


        /**
         * 获取客户id
         */
        Integer getCustomerId();

        void setImageUrl(String url);
    }

    interface Presenter extends BasePresenter {
        void getImage();
    }
}
