/*
 * Pairs a view that supplies an order id and shows a list of progress tracking entries with a
 * presenter that loads those entries on request.
 */
package com.obdazo.func.claim.progress;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;
import com.obdazo.data.remote.install.ProgressTrackingDetailBean;

import java.util.List;

public interface ClaimProgressContract {
    interface View extends BaseView<ClaimProgressContract.Presenter> {
        int getOrderId();
        void setProgressTrackingMsg(List<ProgressTrackingDetailBean.ListBean> dataList);
    }

    interface Presenter extends BasePresenter {
        void getDetailMsg();
    }
}
