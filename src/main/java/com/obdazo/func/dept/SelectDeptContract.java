package com.obdazo.func.dept;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.sign.CustomDepartmentBean;

import java.util.ArrayList;

/**
 * Contract between the department selection screen and the presenter that loads and saves
 * departments.
 */
public interface SelectDeptContract {

    interface View extends BaseView<Presenter> {
        String getSelectedDepartIdString();

        Integer getUserId();

        void setDepartments(ArrayList<CustomDepartmentBean> list);

        /**
         * Called only after the server has accepted the saved selection.
         */
        void setDeptSuccess();
    }

    interface Presenter extends BasePresenter {
        void getDepartment();

        void setDepartment();
    }
}
