/*
 * Pairs an invoice-upload presenter that has a single action with a view that supplies the user
 * id, invoice id and photo paths and is told when the upload succeeds.
 */
package com.obdazo.func.invoice.tobe;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

import java.util.List;

/**
 * 待开发票 - 上传开具的发票
 */
public interface ToBeInvoicedMsgContract {

    interface Presenter extends BasePresenter {
        void uploadInvoice();
    }

    interface View extends BaseView<Presenter> {

        Integer getUserId();

        Integer getInvoiceId();

        /**
         * @return 发票照片的完整路径
         */
        List<String> getImagePathList();

        /**
         * 上传成功
         */
        void uploadSuccess();
    }
}
