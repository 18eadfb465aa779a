/*
 * Declares what the outing list view supplies to its presenter (search text, job type, user id)
 * and receives back (rows), and the two list requests the presenter offers.
 */
package com.obdazo.func.outing;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

import java.util.List;

public interface OutingBusinessWaitDealContract {
    interface View extends BaseView<Presenter> {
        String getContractName();

        Integer getJobType();

        Integer getUserId();

        void setData(List data);
    }

    interface Presenter extends BasePresenter {
        void getMultiList();

        void getInspectionList();
    }
}
