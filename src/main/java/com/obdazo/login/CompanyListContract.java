/*
 * Pairs the company-picker presenter, which fetches the user's profile, with a view that supplies
 * the account name and receives the result.
 */
package com.obdazo.login;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.main.UserInfoBean;

public interface CompanyListContract {

    interface Presenter extends BasePresenter{

        void getUserInfo();
    }

    interface View extends BaseView<CompanyListContract.Presenter> {

        String getUserAccount();

        void getUserInfoSuccess(UserInfoBean.UserBean userBean);

    }
}
