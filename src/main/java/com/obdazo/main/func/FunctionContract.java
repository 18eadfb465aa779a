/*
 * Declares the contract between the home function grid and its presenter. The view supplies the
 * account, user type, department state and user id, and receives the permitted function indices
 * and user info, while the presenter loads permissions and user info.
 */
package com.obdazo.main.func;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.main.UserInfoBean;

import java.util.List;

public interface FunctionContract {
    interface View extends BaseView<Presenter> {

        String getUserAccount(); // 获取用户账号,也就是在用那个账号登录的系统

        Integer getUserType(); // 获取用户类型

        Integer getSelectedDeptState(); // 判断用户是否选择部门

        Integer getUserId(); // 获取用户id

        /**
         * Each integer is used as a position in the view's title, icon and activity tables.
         */
        void setMainPermission(List<Integer> panMain); // 设置用户权限

        void getUserInfoSuccess(UserInfoBean.UserBean userBean); // 获取用户信息成功
    }

    interface Presenter extends BasePresenter {

        void getMainPermission(); // 获取首页权限

        void getUserInfo(); // 获取用户信息
    }
}
