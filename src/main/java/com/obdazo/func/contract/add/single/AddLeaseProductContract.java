/*
 * Pairs the lease-product screen with its presenter. The View supplies the user, company and
 * contract ids and the rows with a nonzero amount, and receives each fetched page as either a
 * replacement list or an appended one. The Presenter fetches pages and saves the selection.
 */
package com.obdazo.func.contract.add.single;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetLeaseProductBean;
import com.obdazo.data.remote.contract.PostLeaseProductBean;

import java.util.List;

/**
 * @Description 新增单产品租赁合同页面控制协议
 */
interface AddLeaseProductContract {
    interface View extends BaseView<Presenter> {
        Integer getUserId();

        Integer getCompanyId();

        void refreshList(List<GetLeaseProductBean.ListBean> list);

        void loadMoreData(List<GetLeaseProductBean.ListBean> list);

        Integer getContractId();

        void saveSuccess();

        List<PostLeaseProductBean.DeviceTypeBean> getSelectedLeaseProducts();
    }

    interface Presenter extends BasePresenter {
        void getLeaseProductList(boolean isLoadMore);

        void saveLeaseProduct();
    }
}
