/*
 * Pairs the contract service list view with its presenter. The presenter pages through the
 * services of the view's contract id and answers with refreshList for a first page, loadMoreData
 * for later pages or noData for an empty page. deleteService reports back through deleteSuccess.
 */
package com.obdazo.func.contract.add.service;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetContractServiceListBean;

import java.util.List;

public interface ServiceMsgContract {

    interface View extends BaseView<Presenter> {

        Integer getContractId();

        void refreshList(List<GetContractServiceListBean.ListBean> list);

        void loadMoreData(List<GetContractServiceListBean.ListBean> listBeans);

        void noData();

        void deleteSuccess();

    }


    interface Presenter extends BasePresenter {

        void getServiceList(boolean isLoadMore);

        void deleteService(Integer id);
    }
}
