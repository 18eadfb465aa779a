/*
 * Pairs the contract search screen with its presenter: the view supplies the search text and
 * company id, and receives the matching contracts through setContractList.
 */
package com.obdazo.func.charge.add.base;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.charge.GetContractListBean;

import java.util.List;

public interface SearchContractContract {

    interface Presenter extends BasePresenter {
        void getContractList();
    }

    interface View extends BaseView<Presenter> {

        String getInputContent();

        Integer getCompanyId();

        void setContractList(List<GetContractListBean.ListBean> list);

    }

}
