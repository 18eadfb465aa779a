/*
 * Pairs the attachment screen's presenter and view. The presenter lists, uploads, deletes and
 * downloads contract attachments, and the view supplies the user id, the contract id and the
 * picked file paths, then receives the lists and success callbacks.
 */
package com.obdazo.func.contract.executing.annex;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.contract.GetAnnexListBean;

import java.util.List;

public interface AnnexContract {

    interface Presenter extends BasePresenter{

        /**
         * true fetches the next page and appends it, while false starts again from the first page
         * and replaces the list.
         */
        void getFileList(boolean isLoadmore);

        void uploadFiles();

        void deleteFile(Integer id);

        void downloadFile(String url,String fileName);

    }

    interface View extends BaseView<Presenter>{

        Integer getUserId();

        Integer getContractId();

        void refreshList(List<GetAnnexListBean.ContractAttachmentBean.ListBean> list);

        List<String> getToBeUploadedFiles();

        void loadMoreData(List<GetAnnexListBean.ContractAttachmentBean.ListBean> list);

        void uploadSuccess();

        void noData();

        void deleteSuccess();

        void openFile();

    }
}
