/*
 * Pairs the two roles of the department report screen: the presenter is asked to load the list,
 * and the view supplies the department id and time range and takes the resulting rows.
 */
package com.obdazo.func.report.police.dept;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.report.police.PoliceReportListBean;

import java.util.List;

/**
 * <p>Description: 部门报表列表契约类 </p>
 */
public interface DeptReportListContract {

    interface Presenter extends BasePresenter {

        /**
         * 获取部门报表列表数据
         */
        void getDeptReportList();
    }

    interface View extends BaseView<Presenter> {


        /**
         * The presenter reads this on every load and passes it unchanged as the department
         * argument of the report request.
         */
        String getDeptId();

        String getStartTime();

        String getEndTime();

        /**
         * 显示部门报表列表
         *
         * @param list 部门报表列表
         */
        void setReportList(List<PoliceReportListBean.ListBean> list);
    }
}
