/*
 * Connects the associated-bill screen to its presenter: the view supplies the user and invoice
 * record ids and receives the loaded list or a delete notice, and the presenter loads the list and
 * deletes a link by id.
 */
package com.obdazo.func.invoice.apply;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.invoice.GetAssociatedBillBean;

import java.util.List;

public interface AssociateBillContract {

    interface View extends BaseView<Presenter> {

        Integer getUserId();

        Integer getInvoiceRecordId();

        void setData(List<GetAssociatedBillBean.ListBean> list);

        void deleteSuccess();
    }

    interface Presenter extends BasePresenter {

        void getAssociatedBill();

        void deleteAssociatedBill(Integer id);
    }
}
