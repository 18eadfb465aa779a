package com.obdazo.func.charge.add.associate;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.charge.GetAssociatedBillListBean;

import java.util.List;

/**
 * Contract for the list of bills linked to a charge, which loads in pages and allows deletion.
 */
public interface AssociateBillContract {
    interface Presenter extends BasePresenter {
        /**
         * True appends the next page through loadMoreData; false reloads the list from the start
         * through refreshList.
         */
        void getBillList(boolean isLoadMore);
        void deleteBill(Integer id);
    }

    interface View extends BaseView<Presenter> {
        Integer getUserId();

        Integer getChargeId();

        Integer getContractId();

        void refreshList(List<GetAssociatedBillListBean.ListBean> list);

        void loadMoreData(List<GetAssociatedBillListBean.ListBean> collect);

        void deleteSuccess();
    }
}
