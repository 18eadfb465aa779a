/*
 * Pairs the login presenter, which signs in and loads the user profile, with a view that supplies
 * account and password. The view receives the company list on login and, later, the user record.
 */
package com.obdazo.login;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.login.LoginBean;
import com.obdazo.data.remote.main.UserInfoBean;

import java.util.List;

public interface LoginContract {

    interface Presenter extends BasePresenter{

        void login();

        void getUserInfo();
    }

    interface View extends BaseView<LoginContract.Presenter> {

        String getUserAccount();
        String getPassword();

        void loginSuccess(List<LoginBean.CompanyBean> special);

        void getUserInfoSuccess(UserInfoBean.UserBean userBean);

    }
}
