/*
 * Pairs the add-contract view and presenter: the presenter reads the user and contract ids from
 * the view, saves drafts, submits, and reports each section's completion back to the view.
 */
package com.obdazo.func.contract.add;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.ContractStatusBean;

public interface AddContract {

    interface View extends BaseView<Presenter> {

        Integer getUserId();

        Integer getContractId();

        void commitSuccess();

        //设置板块完成状态
        void setContractStatus(ContractStatusBean contractStatusBean);
    }

    interface Presenter extends BasePresenter {

        //保存草稿箱
        void saveToDraftBox();

        //提交合同
        void commit();

        //用来设置各个板块状态（已完成或未完成），如果 ContractId为空，则不进行此次请求
        void getContractStatus();
    }
}
