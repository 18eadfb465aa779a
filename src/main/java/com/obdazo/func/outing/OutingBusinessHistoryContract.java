/*
 * Pairs a history list view with its presenter: the view exposes the contract name, user id and
 * job type, and receives loaded rows through setData.
 */
package com.obdazo.func.outing;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

import java.util.List;

public interface OutingBusinessHistoryContract {

    interface View extends BaseView<Presenter>{
        void setData(List details);

        String getContractName();

        Integer getUserId();

        Integer getJobType();
    }

    interface Presenter extends BasePresenter{
        void getInspectionList();
        void getMultiList();
    }
}
