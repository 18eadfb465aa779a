/*
 * Declares the test-detail contract. The view supplies test id, user id and phone and receives the
 * result list and a commit confirmation. The presenter loads results and commits a warning content
 * with its number.
 */
package com.obdazo.func.test;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.test.TestResultBean;

import java.util.List;

public interface OneKeyTestDetailContract {
    interface View extends BaseView<Presenter>{
        Integer getTestId();

        Integer getUserId();

        String getPhoneNum();

        void setTestResultData(List<TestResultBean.ListBean> list);

        void commitSuccess();
    }

    interface Presenter extends BasePresenter{
        void getTestResult();

        void commitResult(String warmContent,Integer warmNum);
    }
}
