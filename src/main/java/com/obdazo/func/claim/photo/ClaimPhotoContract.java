/*
 * Declares the view and presenter sides of the claim photo screen. The view supplies order, user
 * and position identifiers and receives the photo list that the presenter's getClaimPhoto fetches.
 */
package com.obdazo.func.claim.photo;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.claim.ClaimPhotoBean;

import java.util.List;

public interface ClaimPhotoContract {
    interface View extends BaseView<Presenter>{

        Integer getOrderId();

        Integer getUserId();

        Integer getPositionType();

        void setPhotoList(List<ClaimPhotoBean.LpimgBean> lpimgBeanList);
    }

    interface Presenter extends BasePresenter{

        void getClaimPhoto();
    }
}
