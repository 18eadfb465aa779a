/*
 * Defines the two sides of a view and presenter pair for editing an installation order's base
 * details. The View gives out the form's current text, the chosen salesman and construction worker
 * ids, and the order, user and customer identifiers. It also takes in the loaded order, option
 * lists, worker lists, flow card list and a save notice. The Presenter offers the matching
 * requests: option lists by type, the order's base details, worker lists, flow cards and the save.
 */
package com.obdazo.func.install.construction.edit.base;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.BaseMsgBean;
import com.obdazo.data.remote.install.GetConstructionWorkerListBean;
import com.obdazo.data.remote.install.GetFlowCardListBean;
import com.obdazo.data.remote.install.InstallUserfulMsgBean;
import com.obdazo.data.remote.install.WorkerBean;

import java.util.List;

public interface InstallConstructionBaseMsgContract{
    interface View extends BaseView<Presenter> {


        String getShopName();

        String getContractName();

        String getShopType();

        String getMainScope();

        String getShopAddress();

        String getAddressDesc();

        String getPrincipal();

        String getPrincipalPhone();

        String getEmail();

        Integer getSalesManId();

        Integer getConstructionWorkerId();

        String getHostPhone();

        String getShopManagerName();

        String getShopManagerPhone();

        String getCommunicationMethod();

        String getFlowCardNum();


        int getUserId();

        int getOrderId();

        int getCustomerId();

        String getCustomerNum();

        /**
         * The type comes back with the list so the view can tell which form field the options
         * belong to.
         */
        void setUsefulMsgList(List<InstallUserfulMsgBean.ListBean> list, Integer type);

        void setOrderDetail(BaseMsgBean.CusBean cus);

        void setSaleWorker(List<WorkerBean.ListBean> list);

        void setConstructionWorker(List<GetConstructionWorkerListBean.SgyBean> list);

        void saveSuccess();

        void setFlowCardList(List<GetFlowCardListBean.ListBean> list);

    }

    interface Presenter extends BasePresenter {

        void getUsefulMsg(Integer type);

        void getBaseMsg();

        void getWorker(Integer type);

        void getConstructionWorker();

        void saveBaseMsg();

        void getFlowCardList();


    }
}
