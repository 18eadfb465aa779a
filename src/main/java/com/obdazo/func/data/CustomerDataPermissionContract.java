/*
 * Contract for the permission screen: the view supplies the user id and receives the indices of
 * permitted sections, and the presenter fetches them.
 */
package com.obdazo.func.data;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

import java.util.List;

public interface CustomerDataPermissionContract {

    interface View extends BaseView<Presenter> {

        Integer getUserId();

        void setPermissionList(List<Integer> list);

    }

    interface Presenter extends BasePresenter {

        void getInquirePermission();

    }

}
