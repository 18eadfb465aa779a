/*
 * Declares the two roles for editing one bill: the presenter loads the bill's details and submits
 * the edited amounts, and the view supplies the ids and entered amounts, shows the loaded record
 * and is told when a submit succeeds.
 */
package com.obdazo.func.contract.executing.bill;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetEditBillDetailBean;

interface BillEditDetailContract {

    interface Presenter extends BasePresenter{

        //获取账单详情里面的信息
        void getBillDetail();

        //提交撤改信息
        void commitBillData();

    }

    interface View extends BaseView<Presenter>{

        Integer getUserId();

        Integer getBillId();

        //获取坏账金额
        Double getBadDebtsAmount();

        //获取优惠金额
        Double getDiscountAmount();

        void setData(GetEditBillDetailBean.ContractBillingRecordBean data);

        //提交数据成功后的回调
        void commitSuccess();

    }

}
