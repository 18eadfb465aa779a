/*
 * Pairs the sign-history screen with its presenter: the view supplies the user id to query and
 * receives the returned history rows.
 */
package com.obdazo.func.sign;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.sign.SignHistoryBean;

import java.util.List;

public interface SignHistoryContract {
    interface View extends BaseView<Presenter> {
        void setSignHistory(List<SignHistoryBean.ListBean> list);

        Integer getUserId();
    }

    interface Presenter extends BasePresenter {
        void getSignHistory();
    }
}
