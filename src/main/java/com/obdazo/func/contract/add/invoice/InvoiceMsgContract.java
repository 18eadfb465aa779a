/*
 * Declares the list screen's contract. The presenter fetches invoices for the view's contract id
 * and deletes by invoice id, reporting back through setData and deleteSuccess.
 */
package com.obdazo.func.contract.add.invoice;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetInvoiceListBean;

import java.util.List;

/**
 * Description : 用于展示或删除发票信息的约定类 <br>
 */
public interface InvoiceMsgContract {
    interface View extends BaseView<Presenter> {
        void setData(List<GetInvoiceListBean.ListBean> list);

        Integer getContractId();

        void deleteSuccess();
    }

    interface Presenter extends BasePresenter {
        void getInvoiceList();

        void deleteInvoice(Integer invoiceId);
    }
}
