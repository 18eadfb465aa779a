/*
 * Pairs the update screen with its presenter: when sending an update, the presenter pulls the user
 * id, the customer account and the device's current longitude, latitude and address from the view.
 */
package com.obdazo.func.coordinate;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

/**
 * @Desc 坐标更新
 */
public interface CoordinateUpdateContract {
    interface Presenter extends BasePresenter {
        //更新坐标
        void updateCoordinate();
    }

    interface View extends BaseView<Presenter> {

        //获取用户id
        Integer getUserId();

        //获取用户编号
        String getUserAccount();

        //获取经度坐标
        String getLng();

        //获取纬度坐标
        String getLat();

        //获取地理位置
        String getPosition();

    }
}
