/*
 * Pairs the contract management view and presenter: the presenter reads the user id from the view,
 * fetches permissions, and passes back a list of function indices for the view to show.
 */
package com.obdazo.func.contract;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

import java.util.List;

public interface ContractManagementContract {

    interface View extends BaseView<Presenter> {
        Integer getUserId();

        //根据当前用户拥有的权限加载功能项
        void setPermissionList(List<Integer> mFuncList);
    }

    interface Presenter extends BasePresenter {
        void getContractPermission();
    }
}
