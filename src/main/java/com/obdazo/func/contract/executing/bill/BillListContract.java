/*
 * Declares the two roles for a contract's bill list. The presenter loads pages filtered by bill
 * status and deletes bills. The view supplies the contract id, user id and status filter, and it
 * receives refreshed pages, appended pages, end-of-list notice and delete success.
 */
package com.obdazo.func.contract.executing.bill;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.BillListBean;

import java.util.List;

interface BillListContract {

    interface Presenter extends BasePresenter{

        //根据账单状态筛选账单列表
        void getBillList(boolean isRefresh);

        //删除账单
        void deleteBill(Integer billId);

    }

    interface View extends BaseView<Presenter>{

        void refreshList(List<BillListBean.ListBean> list);

        void loadMoreData(List<BillListBean.ListBean> list);

        //已经加载到末尾了
        void noData();

        //删除账单成功
        void deleteSuccess();

        /**
         * 合同id
         */
        Integer getContractId();

        /**
         * 用户id
         */
        Integer getUserId();

        /**
         * 获取筛选账单的账单状态
         */
        String getSelectBillStateString();

    }

}
