/*
 * Declares the view and presenter pair for the artificial mistake detail list: the presenter
 * fetches rows, and the view supplies the time range and shows the rows it gets.
 */
package com.obdazo.func.report.mistake.artificial;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.report.mistake.MistakeDetailListBean;

import java.util.List;

/**
 * 说明　人为差错详情列表MVP
 */
public interface ArtificialMistakeDetailListContract {
    interface View extends BaseView<Presenter> {
        /**
         * Replaces every row shown with the given list.
         */
        void setReportList(List<MistakeDetailListBean.ListBean> data);
        String getStartTime();
        String getEndTime();
    }

    interface Presenter extends BasePresenter {
        void getArtificialMistakeList();
    }
}
