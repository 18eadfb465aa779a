/*
 * Pairs the comment form view with its presenter: the view exposes the ids and the comment text,
 * and the presenter submits them.
 */
package com.obdazo.func.outing;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

public interface LeaveCommentsContract {
    interface View extends BaseView<Presenter>{
        Integer getUserId();
        Integer getOrderType();
        Integer getOrderId();

        String getComments();
    }

    interface Presenter extends BasePresenter{

        void commitComments();
    }
}
