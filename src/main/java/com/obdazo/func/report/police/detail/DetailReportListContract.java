/*
 * Pairs the two roles of the detail report screen: the presenter is asked to load the list, and
 * the view supplies only a time range and takes the resulting rows.
 */
package com.obdazo.func.report.police.detail;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.report.police.DetailReportListBean;

import java.util.List;

/**
 * <p>Description: 明细报表列表契约类 </p>
 */
public interface DetailReportListContract {
    interface Presenter extends BasePresenter {

        /**
         * 获取明细报表列表数据
         */
        void getDetailReportList();
    }

    interface View extends BaseView<Presenter> {


        /**
         * The presenter reads this and getEndTime on every load and passes them unchanged as the
         * time bounds of the request.
         */
        String getStartTime();

        String getEndTime();

        /**
         * 显示明细报表列表
         *
         * @param list 明细报表列表
         */
        void setReportList(List<DetailReportListBean.ListBean> list);
    }
}
