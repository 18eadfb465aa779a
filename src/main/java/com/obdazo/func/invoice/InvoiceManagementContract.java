/*
 * Declares the view and presenter pair for invoice lists. The view supplies the user, company and
 * filter values a list request needs, and receives pages of results or a delete result; the
 * presenter runs the list and delete requests.
 */
package com.obdazo.func.invoice;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.invoice.GetInvoiceListBean;

import java.util.List;

public interface InvoiceManagementContract {
    interface View extends BaseView<Presenter> {
        //服务器参数
        Integer getUserId();

        Integer getCompanyId();

        Integer getStatus();

        Integer getInvoiceTag();

        Integer getApplicantId();

        Double getInvoiceAmount();

        String getApplicationTime();

        String getIssuingTime();

        /**
         * Replaces the shown list with the first page. The presenter also calls it with an empty
         * list when a refresh returns nothing.
         */
        void refreshList(List<GetInvoiceListBean.ListBean> list);

        /**
         * Appends a further page; the presenter only calls it with a non-empty list.
         */
        void loadMoreData(List<GetInvoiceListBean.ListBean> list);

        void deleteSuccess();
    }

    interface Presenter extends BasePresenter {
        void getInvoiceList(boolean loadMore);

        void deleteInvoice(Integer invoiceId);
    }
}
