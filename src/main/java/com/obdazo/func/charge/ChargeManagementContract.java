/*
 * Pairs the charge-record list view with its presenter. The view reports filter values and the
 * company and user ids, and receives either whole or appended lists. The presenter loads pages and
 * deletes records by id.
 */
package com.obdazo.func.charge;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.charge.GetChargeListBean;

import java.util.List;

public interface ChargeManagementContract {
    interface View extends BaseView<Presenter> {

        // 强制刷新
        void refreshList(List<GetChargeListBean.ListBean> list);


        // 更新
        void loadMoreData(List<GetChargeListBean.ListBean> list);

        // 查询最小值
        Double getMinimum();

        // 查询最大值
        Double getMaximum();

        // 查询开始时间
        String getStartingTime();

        // 查询结束时间
        String getEndTime();

        // 查询客户/合同名称
        String getContractName();

        // 查询支付方式
        Integer getChargingMethod();

        // 删除成功,刷新收费记录列表
        void deleteSuccess();

        Integer getCompanyId();

        Integer getUserId();
    }

    interface Presenter extends BasePresenter {

        // 获取收费列表
        void getChargeList(boolean isRefresh);


        // 删除收费记录
        void deleteCharge(Integer id);
    }
}
