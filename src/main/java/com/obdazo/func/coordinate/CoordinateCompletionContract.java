/*
 * Pairs the lookup screen with its presenter: the presenter pulls the typed account and the stored
 * user id from the view, then hands a found customer back through querySuccess.
 */
package com.obdazo.func.coordinate;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.coordinate.CoordinateQueryBean;

/**
 * @Desc 坐标补全
 */
public interface CoordinateCompletionContract {
    interface Presenter extends BasePresenter {
        //查询用户信息
        void queryUserMsg();
    }

    interface View extends BaseView<Presenter> {

        //获取用户id
        Integer getUserId();

        //获取用户编号
        String getUserAccount();

        //查询成功
        void querySuccess(CoordinateQueryBean.CustomerBean customerBean);
    }
}
