/*
 * Defines the agreement between the invoice detail screen and its presenter: the presenter loads
 * and submits invoice details, while the view supplies the invoice id and displays the loaded
 * invoice.
 */
package com.obdazo.func.invoice.detail;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.invoice.GetInvoiceDetailMsgBean;

public interface InvoiceDetailMsgContract {

    interface Presenter extends BasePresenter {
        /**
        * 获取发票详情的信息
        */
        void getInvoiceDetailMsg ();

        /**
         * 提交发票详情的信息
         */
        void commitInvoiceDetailMsg ();
    }

    interface View extends BaseView<Presenter> {
        /**
         * 获得InvoiceId
         *
         * @return
         */
        Integer getInvoiceId();

        /**
         * 绑定数据
         *
         * @param invoiceBean
         */
        void setData(GetInvoiceDetailMsgBean.InvoiceBean invoiceBean);
    }
}
