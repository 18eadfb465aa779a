/*
 * Pairs the saved-invoice search screen with its presenter. The view supplies the search text and
 * takes pages of results.
 */
package com.obdazo.func.invoice.apply;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.invoice.GetExistingInvoiceBean;

import java.util.List;

public interface SelectExistingInvoiceContract {
    interface View extends BaseView<Presenter> {

        /**
         * Returns the search text that the presenter sends with each request.
         */
        String getInputContent();

        void refreshList(List<GetExistingInvoiceBean.ListBean> list);

        void loadMoreData(List<GetExistingInvoiceBean.ListBean> list);
    }

    interface Presenter extends BasePresenter {

        void getExistingInvoiceList(boolean isLoadMore);
    }
}
