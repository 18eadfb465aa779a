/*
 * Pairs the install screen's view and presenter. The presenter asks the view for the user id,
 * loads permissions, then hands the view a list of permitted function indexes.
 */
package com.obdazo.func.install;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

import java.util.List;

/**
 * 功能：装机模块
 */
public interface InstallContract {

    interface View extends BaseView<Presenter>{

        /**
         * 获取用户ID
         * @return
         */
        Integer getUserId();

        /**
         * 权限列表
         * @param permissionList
         */
        void setPermissionList(List<Integer> permissionList);
    }

    interface Presenter extends BasePresenter{

        /**
         * 获取装机权限
         */
        void getInstallPermission();
    }
}
