/*
 * Pairs the view and presenter of the non-human mistaken-alarm detail list. The presenter asks the
 * view for the start and end times, fetches the rows, and returns them through setReportList.
 */
package com.obdazo.func.report.mistake.unhuman;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.report.mistake.MistakeDetailListBean;

import java.util.List;

/**
 * 非人为误报详细统计契约管理
 */
public interface UnhumanMistakeDetailListContract {
    interface View extends BaseView<Presenter> {
        String getStartTime();

        String getEndTime();

        void setReportList(List<MistakeDetailListBean.ListBean> list);
    }

    interface Presenter extends BasePresenter {
        void getUnhumanMistakeList();
    }
}
