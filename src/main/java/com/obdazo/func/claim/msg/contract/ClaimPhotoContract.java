/*
 * Pairs a view that supplies order, user and position-type values and shows a list of claim photos
 * with a presenter that is asked to load them.
 */
package com.obdazo.func.claim.msg.contract;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.claim.ClaimPhotoBean;

import java.util.List;

public interface ClaimPhotoContract {
    interface View extends BaseView<Presenter>{
        Integer getOrderId();
        Integer getUserId();

        Integer getPositionType();

        void setPhotoList(List<ClaimPhotoBean.LpimgBean> data);
    }

    interface Presenter extends BasePresenter{
        void getClaimPhoto();
    }
}
