/*
 * Declares the view and presenter pair for the total mistake list: the view gives the time range
 * and shows rows, and the presenter loads them.
 */
package com.obdazo.func.report.mistake.total;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.report.mistake.MistakeTotalListBean;

import java.util.List;

public interface MistakeTotalListContract {
    interface View extends BaseView<Presenter> {
        /**
         * Replaces every row shown with the given list.
         */
        void setReportList(List<MistakeTotalListBean.ListBean> data);
        String getStartTime();
        String getEndTime();
    }

    interface Presenter extends BasePresenter {
        void getTotalMistakeList();
    }
}
